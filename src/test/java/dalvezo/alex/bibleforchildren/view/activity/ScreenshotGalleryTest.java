/*
 * Drives the screenshot flow across three activities. MainActivity starts ScreenShotActivity for a
 * result and a box is dragged on it. The result is passed back by hand, and MainActivity then
 * shows a dialog with the crop, which can save or share it. A saved screenshot is a PNG in the
 * app's external pictures folder plus a ScreenShotFile row in the Room database; the gallery and
 * GalleryActivity use both, and keep seeds them directly. Saving finishes off the main thread, so
 * await polls the DAO while idling the looper.
 */
package dalvezo.alex.bibleforchildren.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import app.data.NoteDao;
import app.model.ScreenShotFile;
import dalvezo.alex.bibleforchildren.R;
import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;
import ui.IntentUtilsKt;

/** Screenshots taken from the book screen, their dialog, the gallery and the full-screen pager. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ScreenshotGalleryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The app's external pictures folder, where saved screenshots and the files written by keep
     * both go. The gallery finds files here by name.
     */
    private final File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    /**
     * The database singleton's DAO, used to read what the app saved and to insert rows directly.
     */
    private NoteDao records;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots in a static cache, while Robolectric gives every test new
        // folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is opened by reflection and read with a null
        // receiver.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Storage is marked as mounted so that the external files folder can be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        records = RoomBookDatabase.Companion.getInstance(context).noteDao();
    }

    @Test
    public void draggedBoxIsCapturedShownAndSavedUnderTheChapter() throws Exception {
        MainActivity main = startMain();
        // The full screen, drawn before the selection starts, is the reference the crop is
        // compared with.
        Bitmap screen = draw(main.getWindow().getDecorView());
        DialogFragment dialog = takeScreenshot(main, 250, 300, 20, 30);

        // The box runs from (20,30) over 230x270 px, across the toolbar's edge; 6 px come off
        // every side.
        Bitmap shown = bitmapOf(dialog);
        // The inset of 6 from (20,30) gives (26,36). The size is 230-12 = 218 wide and 270-12 =
        // 258 high.
        assertArrayEquals(pixels(Bitmap.createBitmap(screen, 26, 36, 218, 258)), pixels(shown));

        dialog.getDialog().findViewById(R.id.btn_save).performClick();
        // The file list is read only after the record arrives, because saving completes off the
        // main thread.
        await(() -> !records.getAll().isEmpty());
        File[] saved = pictures.listFiles();
        assertEquals(1, saved.length);
        String chapter = IntentUtilsKt.getChapterTitle(context, 0);
        // The name is the chapter title, an underscore, digits and .png. Pattern.quote escapes any
        // regex characters in the title.
        assertTrue(saved[0].getName().matches(Pattern.quote(chapter) + "_\\d+\\.png"));
        assertEquals(Collections.singletonList(new ScreenShotFile(saved[0].getName(), chapter, 0)),
                records.getAll());

        // The next screenshot shows only its own area.
        Bitmap next = bitmapOf(takeScreenshot(main, 100, 100, 200, 150));
        // The box from (100,100) to (200,150) is 100x50, and removing 12 px on each axis leaves
        // 88x38.
        assertEquals(Arrays.asList(88, 38), Arrays.asList(next.getWidth(), next.getHeight()));
    }

    @Test
    public void sharingFromTheDialogSendsThePngThroughTheFileProvider() throws Exception {
        MainActivity main = startMain();
        takeScreenshot(main, 20, 100, 120, 180).getDialog().findViewById(R.id.btn_share).performClick();
        // Sharing also saves, so the record is awaited and its name is then matched against the
        // shared URI's path.
        await(() -> !records.getAll().isEmpty());

        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(context.getString(R.string.file_provider_authority), uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + records.getAll().get(0).getName()));
    }

    @Test
    public void galleryShowsATitledSectionPerChapterOrThePlaceholder() throws Exception {
        // The controller is kept so the test can pause and resume the activity around the seeding.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        showGallery(main);
        // With no records, only the placeholder shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_screenshots_placeholder).getVisibility());

        // Kept while the empty gallery is paused: it shows them when it resumes.
        controller.pause();
        keep("a.png", "The Creation", 0);
        keep("b.png", "The Creation", 0);
        keep("c.png", "Noah's Ark", 3);
        controller.resume();
        RecyclerView list = showGallery(main);
        assertEquals(View.GONE, main.findViewById(R.id.no_screenshots_placeholder).getVisibility());
        // Two chapters give four rows: a title row followed by a nested list for each chapter.
        // Position 1 holds the two Creation shots and position 3 the single Noah's Ark one.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("The Creation", ((TextView) row(list, 0)).getText().toString());
        assertEquals(2, ((RecyclerView) row(list, 1)).getAdapter().getItemCount());
        assertEquals("Noah's Ark", ((TextView) row(list, 2)).getText().toString());
        assertEquals(1, ((RecyclerView) row(list, 3)).getAdapter().getItemCount());
    }

    @Test
    public void screenshotOpensFullScreenIsSharedAndDeletedToTheLast() throws Exception {
        keep("a.png", "The Creation", 0);
        keep("b.png", "The Creation", 0);
        MainActivity main = startMain();
        // Row 1 is the Creation section's nested list, and its item 1, b.png, is opened.
        row((RecyclerView) row(showGallery(main), 1), 1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.Companion.getRequestCode(), started.requestCode);
        // GalleryActivity is built from the intent MainActivity started, with the requested
        // screenshot as its current page.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started.intent).setup().get();
        ViewPager pager = gallery.findViewById(R.id.viewpager);
        assertEquals("b.png", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        gallery.findViewById(R.id.fab).performClick();
        // The fab starts a chooser, and the SEND intent sits inside its EXTRA_INTENT.
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/b.png"));

        delete(gallery);
        // Deleting the current b.png removes its record, and the pager drops to one page showing
        // a.png.
        assertEquals(Collections.singletonList(new ScreenShotFile("a.png", "The Creation", 0)), records.getAll());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("a.png", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertFalse(gallery.isFinishing());
        delete(gallery);
        assertEquals(Collections.emptyList(), records.getAll());
        // Deleting the last screenshot finishes the gallery with RESULT_OK.
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
    }

    private void keep(String name, String chapterName, int chapterId) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The red channel is twice the name's first character, so each file gets its own flat
        // colour: 'a' (97) gives 194.
        bitmap.eraseColor(Color.rgb(name.charAt(0) * 2, 120, 200));
        try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file and its record are written as a pair, matching what a save produces.
        records.insert(new ScreenShotFile(name, chapterName, chapterId));
    }

    private static RecyclerView showGallery(MainActivity main) {
        main.findViewById(R.id.menu_gallery).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.gallery_recycler);
        // A measure and layout pass at the list's current bounds binds its rows, so their view
        // holders can be fetched.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Returns a view only for a bound, laid-out row; otherwise the lookup is null and this
        // throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bottom bar's delete item, then OK on the Snackbar that asks. */
    private static void delete(GalleryActivity gallery) {
        ((BottomAppBar) gallery.findViewById(R.id.bottom_app_bar)).getMenu().performIdentifierAction(R.id.clear, 0);
        ShadowLooper.idleMainLooper();
        // The Snackbar's action confirms the deletion.
        gallery.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ShadowLooper.idleMainLooper();
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Chooses the screenshot item, drags a box from one corner to the other and comes back. */
    private DialogFragment takeScreenshot(MainActivity main, float x0, float y0, float x1, float y1) {
        main.findViewById(R.id.menu_screenshot).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The selection screen must be started for a result with request code 707.
        assertEquals(707, started.requestCode);
        ScreenShotActivity selection =
                Robolectric.buildActivity(ScreenShotActivity.class, started.intent).setup().get();
        View box = selection.findViewById(R.id.box_drawing_view);
        touch(box, MotionEvent.ACTION_DOWN, x0, y0);
        touch(box, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(box, MotionEvent.ACTION_MOVE, x1, y1);
        // The page shows through: the box is cut out of the veil, which alone covers the rest.
        Bitmap veiled = draw(selection.getWindow().getDecorView());
        // Both checks rely on coordinates: the box centre is fully transparent, and (5,5) lies
        // outside every box used here, since the smallest corner is at x 20.
        assertEquals(0, veiled.getPixel((int) (x0 + x1) / 2, (int) (y0 + y1) / 2));
        assertEquals(context.getColor(R.color.screenshot_overlay), veiled.getPixel(5, 5));
        touch(box, MotionEvent.ACTION_UP, x1, y1);
        // Lifting the finger sets the result and finishes the selection screen.
        assertTrue(selection.isFinishing());

        // Robolectric does not carry results between activities, so the selection's result code
        // and intent are handed to MainActivity here.
        shadowOf(main).receiveResult(started.intent, shadowOf(selection).getResultCode(),
                shadowOf(selection).getResultIntent());
        ShadowLooper.idleMainLooper();
        List<Fragment> dialogs = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        // Only dialog fragments are kept, and exactly one must be showing: the screenshot dialog.
        dialogs.removeIf(fragment -> !(fragment instanceof DialogFragment));
        assertEquals(1, dialogs.size());
        return (DialogFragment) dialogs.get(0);
    }

    private static Bitmap bitmapOf(DialogFragment dialog) {
        ImageView image = dialog.getDialog().findViewById(R.id.screenshot_image);
        // The dialog's image holds the cropped bitmap directly, which is what the tests compare.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 20 ms, about 4 s, each letting posted main-thread work run. The
        // final assert fails if the condition never became true.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
