/*
 * Each test starts MainActivity on a fixed 360x640 dp screen with native drawing and drives it
 * with real touch events, clicks and back presses. Page content is checked by drawing the screen
 * and comparing its centre pixel with the middle pixel of the bundled page images. The field shown
 * is shared: start sets it, and idle, centre and row draw or advance that activity, so start must
 * run before them. Anything written before start, such as the saved page preference or downloaded
 * pages in the book, decides what the activity shows when it opens.
 */
package dalvezo.alex.bibleforchildren.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.repository.BookRepository;
import dalvezo.alex.bibleforchildren.MyApplication;
import dalvezo.alex.bibleforchildren.R;
import dalvezo.alex.bibleforchildren.view.fragments.PageFragmentImpl;

/** The main screen as the manifest starts it: MyApplication's graph, MainActivity and its pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {
    /**
     * The Robolectric application, cast so that tests can reach its DI component and run onCreate
     * again.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * Set to the activity most recently started by start().
     */
    private MainActivity shown;

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance. Resetting it after each test stops one test's image
        // loading from carrying over into the next.
        Glide.tearDown();
    }

    @Test
    public void opensOnTheSavedPageWithTheFirstChaptersAssetImages() throws Exception {
        // Written before the activity starts, into the preferences file and key it reads at
        // start-up, so the pager opens on index 2.
        app.getSharedPreferences("ReaderPresenter", Context.MODE_PRIVATE).edit().putInt("pagePosition", 2).commit();
        MainActivity activity = start().get();
        ViewPager pager = activity.findViewById(R.id.page_container);

        assertEquals(2, pager.getCurrentItem());
        // Indexes 0 to 4 all belong to the first chapter. The title shows that chapter's name with
        // a leading space.
        assertEquals(" The Creation", activity.getSupportActionBar().getTitle().toString());
        // page is 1-based to match the image names, so page 1 is pager index 0 and is compared
        // with bib_en_01.webp.
        for (int page = 1; page <= 5; page++) {
            pager.setCurrentItem(page - 1);
            idle();
            assertEquals(asset("bib_en_0" + page + ".webp"), centre());
        }
    }

    @Test
    public void swipesMoveThroughThePagesIntoTheNextChapterAndATapTogglesTheBars() throws Exception {
        // Written into the book before start, so the activity's first read of the book already
        // includes it.
        book().markPageDownloaded(2);
        MainActivity activity = start().get();
        ViewPager pager = activity.findViewById(R.id.page_container);
        MotionLayout bars = activity.findViewById(R.id.content_main);

        // A forward swipe drags right to left, which moves the pager on by one page.
        swipe(pager, true);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(asset("bib_en_02.webp"), centre());
        swipe(pager, false);
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(4);
        idle();
        swipe(pager, true);
        assertEquals(5, pager.getCurrentItem());
        // Index 5 lies past the first chapter, so the title switches to the next chapter's name.
        assertEquals(" Adam and Eve", activity.getSupportActionBar().getTitle().toString());

        // A tap in the middle of the page runs the bars' MotionLayout transition to its end state.
        // There the toolbar has moved fully above the top edge; a second tap brings it back to top
        // 0.
        tap(pager, bars);
        assertEquals(bars.getEndState(), bars.getCurrentState());
        assertTrue(activity.findViewById(R.id.main_toolbar).getBottom() <= 0);
        tap(pager, bars);
        assertEquals(bars.getStartState(), bars.getCurrentState());
        assertEquals(0, activity.findViewById(R.id.main_toolbar).getTop());
    }

    @Test
    public void theDrawerListsTheChaptersAndOpensADownloadedOne() throws Exception {
        book().markPageDownloaded(3);
        MainActivity activity = start().get();
        ViewPager pager = activity.findViewById(R.id.page_container);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        RecyclerView list = activity.findViewById(R.id.chapters_list);

        drawer.openDrawer(GravityCompat.START);
        idle();
        assertEquals(74, list.getAdapter().getItemCount());
        // assertNotNull only checks that the row contains a lock_icon view, not whether that view
        // is visible.
        assertNotNull(row(list, 1).findViewById(R.id.lock_icon));
        assertEquals(" Cain and Abel", ((TextView) row(list, 2).findViewById(R.id.chapter_name)).getText().toString());

        // Clicking the row moves the pager to that chapter's first page (index 6), updates the
        // title and closes the drawer.
        row(list, 2).performClick();
        idle();
        assertEquals(6, pager.getCurrentItem());
        assertEquals(" Cain and Abel", activity.getSupportActionBar().getTitle().toString());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void theHeaderSwitchesToRussianAndTheChoiceSurvivesARestart() throws Exception {
        // The controller is kept so that this first activity can be taken through pause, stop and
        // destroy before the restart.
        ActivityController<MainActivity> controller = start();
        controller.get().<ImageView>findViewById(R.id.header_image).performClick();
        idle();
        assertRussian(controller.get());

        // The activity is destroyed, the configuration is forced back to English and the
        // application's onCreate runs again. The Russian choice must therefore come from stored
        // state, not from the current configuration.
        controller.pause().stop().destroy();
        RuntimeEnvironment.setQualifiers("+en");
        app.onCreate();
        // start() replaces shown with the new activity, so assertRussian draws the restarted
        // screen.
        assertRussian(start().get());
    }

    @Test
    public void backClosesTheDrawerLeavesTheGalleryThenFinishes() throws Exception {
        MainActivity activity = start().get();
        // The book screen's bar colours, kept to compare after visiting the gallery.
        int[] bookBars = bars(activity);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // While the drawer is open, back only closes it and the activity keeps running.
        activity.onBackPressed();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.menu_gallery).performClick();
        idle();
        assertEquals(R.id.menu_gallery, destination(activity));
        // The gallery recolours the bars, and going back must restore the book's exact colours.
        assertFalse(Arrays.equals(bookBars, bars(activity)));
        activity.onBackPressed();
        idle();
        assertEquals(R.id.menu_book, destination(activity));
        assertArrayEquals(bookBars, bars(activity));
        assertFalse(activity.isFinishing());

        // Once the drawer is shut and the book destination is showing, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNavigationIconTogglesTheDrawerAndTheScreenshotItemClosesIt() throws Exception {
        MainActivity activity = start().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View icon = null;
        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);
        // The navigation icon has no id here, so it is found as an ImageButton child of the
        // toolbar. If there are several, the last one wins; if there are none, icon stays null and
        // the click throws.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) icon = toolbar.getChildAt(i);
        }
        icon.performClick();
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        icon.performClick();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        drawer.openDrawer(GravityCompat.START);
        idle();
        // Choosing the screenshot item must also close the open drawer.
        activity.findViewById(R.id.menu_screenshot).performClick();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private void assertRussian(MainActivity activity) throws Exception {
        ViewPager pager = activity.findViewById(R.id.page_container);
        RecyclerView list = activity.findViewById(R.id.chapters_list);
        String[] titles = activity.getResources().getStringArray(R.array.chapter_titles);
        // Cutting from the first space keeps that space and drops whatever comes before it, which
        // matches the leading space the shown titles carry.
        String first = titles[0].substring(titles[0].indexOf(' '));
        assertEquals(first, activity.getSupportActionBar().getTitle().toString());
        assertEquals(first, ((TextView) row(list, 0).findViewById(R.id.chapter_name)).getText().toString());
        Bitmap header = ((BitmapDrawable) activity.<ImageView>findViewById(R.id.header_image).getDrawable()).getBitmap();
        assertTrue(header.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.header_ru)));
        // Russian pages use bibpng_N images, where N is the 1-based page, so index 0 is compared
        // with bibpng_1.webp.
        assertEquals(asset("bibpng_" + (pager.getCurrentItem() + 1) + ".webp"), centre());
    }

    private ActivityController<MainActivity> start() {
        // setup() runs the lifecycle through resume. shown is assigned before idle because idle
        // draws it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shown = controller.get();
        idle();
        return controller;
    }

    /** The DI graph's book, filled as on first use. */
    private BookRepository book() {
        // A throwaway fragment is injected only to reach the graph's book instance.
        PageFragmentImpl holder = new PageFragmentImpl();
        app.getAppComponent().injectPageFragment(holder);
        // Loading the chapters first gives markPageDownloaded a filled book to act on.
        holder.content().getAllChapters();
        return holder.content();
    }

    /** Lets half a second pass, drawing each frame as the screen would (animations step in draw). */
    private void idle() {
        // A 1x1 canvas is enough, because drawing is needed only to step the animations and the
        // pixels are not kept.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 30 frames of 16 ms add up to 480 ms of looper time.
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            shown.getWindow().getDecorView().draw(canvas);
        }
    }

    /** The colour at the middle of the screen, which the pages fill. */
    private int centre() {
        View screen = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The coordinates use integer halves, so a 720x1280 decor view is sampled at (360, 640).
        return bitmap.getPixel(screen.getWidth() / 2, screen.getHeight() / 2);
    }

    private int asset(String name) throws Exception {
        // The image is read from the images_assets folder and sampled at its own middle, the point
        // expected to appear at the screen's centre.
        try (InputStream in = app.getAssets().open("images_assets/" + name)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }

    /** The toolbar's colour as drawn, and the status bar's. */
    private static int[] bars(MainActivity activity) {
        View toolbar = activity.findViewById(R.id.main_toolbar);
        Bitmap bitmap = Bitmap.createBitmap(toolbar.getWidth(), toolbar.getHeight(), Bitmap.Config.ARGB_8888);
        toolbar.draw(new Canvas(bitmap));
        // The bottom pixel row at mid-width stands for the toolbar's drawn colour, and the
        // window's status bar colour is returned beside it.
        return new int[] {bitmap.getPixel(toolbar.getWidth() / 2, toolbar.getHeight() - 1),
                activity.getWindow().getStatusBarColor()};
    }

    private static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private View row(RecyclerView list, int position) {
        // Scrolling first brings the position into the list, and idle lays it out. Without this,
        // an off-screen row has no holder and the next line throws.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void swipe(View pager, boolean forward) {
        float y = pager.getHeight() / 2f;
        // A forward swipe runs from 90% to 10% of the width, for example from 648 to 72 px on a
        // 720 px pager. It is sent as ten moves 10 ms apart and an up at 110 ms.
        float from = pager.getWidth() * (forward ? 0.9f : 0.1f);
        float to = pager.getWidth() * (forward ? 0.1f : 0.9f);
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }

    /** MotionLayout times its transitions by the real clock, so frames are drawn until the bars settle. */
    private void tap(View pager, MotionLayout bars) throws InterruptedException {
        float x = pager.getWidth() / 2f;
        float y = pager.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // getCurrentState returns -1 while a transition is running. Up to 50 rounds of a 20 ms
        // sleep plus idle, about a second of wall time, wait for it to settle on a state.
        for (int wait = 0; wait < 50 && bars.getCurrentState() == -1; wait++) {
            Thread.sleep(20);
            idle();
        }
    }
}
