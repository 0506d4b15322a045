/*
 * Starts the about screen and reads its list rows through their view holders. It checks each row's
 * label and that the fourth row is hidden. It then clicks the rows in order and checks the intent
 * each one starts: a chooser that wraps a mailto SENDTO, a store link, a privacy page, and nothing
 * for the version row.
 */
package dalvezo.alex.bibleforchildren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import dalvezo.alex.bibleforchildren.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void rowsShowTheirTextsAndOpenTheirAddresses() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        RecyclerView list = activity.findViewById(R.id.about_recycler);
        // The expected label comes from the installed package info, so the check follows the
        // build's version rather than a fixed string.
        String versionName = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), 0).versionName;

        assertEquals("Feedback", text(list, 0));
        assertEquals("Rate the app", text(list, 1));
        assertEquals("Privacy policy", text(list, 2));
        // Row 3 stays in the adapter even though it is hidden, so the rows after it still count it
        // and the version row sits at position 4.
        assertEquals(View.GONE, row(list, 3).getVisibility());
        assertEquals("v." + versionName, text(list, 4));

        row(list, 0).performClick();
        // getNextStartedActivity takes the oldest recorded start, so each click's intent is read
        // before the next click.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real mail intent in its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@contact.example", mail.getData().getSchemeSpecificPart());

        row(list, 1).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.app", rate.getDataString());

        row(list, 2).performClick();
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://pages.example/privacy.html", privacy.getDataString());

        row(list, 4).performClick();
        // Null here shows that clicking the version row starts nothing.
        assertNull(shadow.getNextStartedActivity());
    }

    private static View row(RecyclerView list, int position) {
        // The row must already be bound and laid out. Otherwise there is no holder, the lookup
        // returns null, and this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position) {
        // Every row keeps its label in settings_text, whatever kind of row it is.
        return ((TextView) row(list, position).findViewById(R.id.settings_text)).getText().toString();
    }
}
