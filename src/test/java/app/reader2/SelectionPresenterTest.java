/*
 * Checks that DimensionPresenter turns a drag box into a stored rectangle with the same left, top,
 * width and height whichever corner the drag starts from, tells the host to refresh on each
 * change, and stops doing so after dispose.
 */
package app.reader2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.PointF;

import app.activity.ActivityHost;
import app.geometry.Box;
import app.geometry.Rect;
import app.presenter.DimensionPresenter;
import app.repository.DimensionsRepository;

import di2.AppModule;
import di2.DatabaseModule;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectionPresenterTest {

    @Test
    public void dragInAnyDirectionStoresTheNormalizedAreaAndRefreshesTheHost() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseModule db = new DatabaseModule();
        AppModule app = new AppModule();
        DimensionsRepository stored = app.createDimensionManager(db.provideChapterDao(db.provideDatabase(context)));
        DimensionPresenter presenter = app.createDimensionPresenter(stored);
        int[] refreshes = {0};
        // The host is a lambda that counts refreshes in a one-element array, since a lambda cannot
        // assign a captured local.
        presenter.attach((ActivityHost) () -> refreshes[0]++);

        // Each drag is start x, y then end x, y, going down-right, up-left and down-left, all
        // spanning x 10 to 50 and y 20 to 80, so each stores left 10, top 20, width 40, height 60.
        float[][] drags = {{10, 20, 50, 80}, {50, 80, 10, 20}, {50, 20, 10, 80}};
        for (float[] drag : drags) {
            Box box = new Box(new PointF(drag[0], drag[1]));
            box.setCurrent(new PointF(drag[2], drag[3]));
            presenter.onSelectionChanged(box);
            Rect rect = stored.get().blockingGet();
            // left, top, width, height
            assertEquals(Arrays.asList(10, 20, 40, 60),
                    Arrays.asList(rect.getLeft(), rect.getTop(), rect.getWidth(), rect.getHeight()));
        }
        assertEquals(3, refreshes[0]);

        presenter.dispose();
        // After dispose a change brings no refresh, so the count stays at 3.
        presenter.onSelectionChanged(new Box(new PointF(1, 1)));
        assertEquals(3, refreshes[0]);
    }
}
