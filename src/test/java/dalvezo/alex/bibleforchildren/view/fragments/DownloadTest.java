/*
 * Checks chapter downloads end to end by driving MainActivity under Robolectric against
 * PageServer. Each test writes JPEG pages into the temporary folder that the server answers from,
 * builds the activity, and acts through the pager, the drawer's chapter rows or the toolbar's
 * download item. Downloads and image loads finish asynchronously, so the checks poll through
 * waitFor, which keeps idling the main looper until a condition holds. The folder, the server and
 * Glide are all fresh for each test, and controller holds the most recently started activity.
 */
package dalvezo.alex.bibleforchildren.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.adapters.FragmentListAdapter;
import app.model.BookChapterWithPages;
import app.reader.ChapterState;
import dalvezo.alex.bibleforchildren.R;
import dalvezo.alex.bibleforchildren.view.activity.MainActivity;
import io.reactivex.disposables.Disposable;
import server.PageServer;

/**
 * Chapter downloads through MainActivity against the stand-in page server. Pager places: chapter 1
 * (pages 1-5) fills 0-4, then one place per chapter that is not downloaded (chapter 2 at 5, ...).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private PageServer server;
    /**
     * Set by each start(); the first test uses it to tear down the first activity before it builds
     * a second one.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // Binds a port anew for each test, so stopServer must release it before the next test
        // starts.
        server = PageServer.start(folder.getRoot());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears Glide's singleton, so each test's activity gets a new Glide instance.
        Glide.tearDown();
    }

    @Test
    public void downloadButtonMakesTheChapterReadable() throws Exception {
        // Only chapter 2's pages 6-8 exist. Downloading it turns its download page at place 5 into
        // pages at places 5-7, and chapter 3's download page moves to place 8.
        serve(2, 6, 7, 8);
        MainActivity activity = start();
        ViewPager pager = pager(activity);
        pager.setCurrentItem(5, false);
        ShadowLooper.idleMainLooper();
        View nav = page(pager, 5).requireView();
        MotionLayout animation = nav.findViewById(R.id.downloading_view);

        nav.findViewById(R.id.btn_download_page).performClick();
        // The target position is already 1 right after the click, before any page has arrived.
        assertEquals(1f, animation.getTargetPosition(), 0f);
        waitFor(() -> downloaded(activity, 2) && page(pager, 5) instanceof ZoomImageFragment);

        assertTrue(page(pager, 7) instanceof ZoomImageFragment);
        assertTrue(page(pager, 8) instanceof ChapterNavFragment);
        // The reader stays at place 5, which now holds chapter 2's first page rather than its
        // download page.
        assertEquals(5, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        // Drawer row 1 is chapter 2 (row 0 is chapter 1). Once that row is unlocked, tapping it
        // must bring the pager from 0 back to chapter 2's first place, 5.
        waitFor(() -> !locked(activity, 1));
        row(activity, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, pager.getCurrentItem());

        // A new activity, built after the first is destroyed, must still see chapter 2 as
        // downloaded with its row unlocked. Chapter 3's row (2) stays locked.
        controller.pause().stop().destroy();
        MainActivity restarted = start();
        assertTrue(downloaded(restarted, 2));
        assertTrue(page(pager(restarted), 5) instanceof ZoomImageFragment);
        assertFalse(locked(restarted, 1));
        assertTrue(locked(restarted, 2));
    }

    @Test
    public void missingPageFailsTheChapter() throws Exception {
        // Chapter 3 has pages 9 and 11 but not 10, so one request gets a 404 and the whole chapter
        // must fail. Its download page sits at place 6, after chapter 2's at 5.
        serve(3, 9, 11);
        MainActivity activity = start();
        ViewPager pager = pager(activity);
        pager.setCurrentItem(6, false);
        ShadowLooper.idleMainLooper();
        View nav = page(pager, 6).requireView();
        TextView button = nav.findViewById(R.id.btn_download_page);

        button.performClick();
        String failed = activity.getString(R.string.download_failed);
        waitFor(() -> shows(activity.getWindow().getDecorView(), failed));
        // Runs anything posted with up to a second's delay, so the button is checked after the
        // failure has fully played out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // After the failure the button is back at full opacity with its download text. Place 6 is
        // still the download page, and row 2 (chapter 3) keeps its lock.
        assertEquals(1f, button.getAlpha(), 0f);
        assertEquals(activity.getString(R.string.btn_download), button.getText().toString());
        assertFalse(downloaded(activity, 3));
        assertTrue(page(pager, 6) instanceof ChapterNavFragment);
        assertTrue(locked(activity, 2));
    }

    @Test
    public void downloadToggleChainsChaptersUntilOff() throws Exception {
        // Chapters 2-4 are served but chapter 5 is not, so the chain can only succeed if it is
        // switched off before chapter 5 begins.
        serve(2, 6, 7, 8);
        serve(3, 9, 10, 11);
        serve(4, 12, 13, 14);
        MainActivity activity = start();
        Menu menu = ((Toolbar) activity.findViewById(R.id.main_toolbar)).getMenu();
        // Off as soon as chapter 4 starts: chapters 2 and 3 were chained, 4 finishes, 5 never starts.
        Disposable offAtFour = activity.getDownloadingManager().observeState()
                .filter(state -> new ChapterState.Process(4).equals(state)).take(1)
                .subscribe(state -> menu.performIdentifierAction(R.id.action_download, 0));

        menu.performIdentifierAction(R.id.action_download, 0);
        assertTrue(menu.findItem(R.id.action_download).isChecked());
        // Turning the toggle off at Process(4) lets chapter 4 finish, so this wait ends.
        waitFor(() -> downloaded(activity, 4));

        offAtFour.dispose();
        assertFalse(menu.findItem(R.id.action_download).isChecked());
        assertTrue(downloaded(activity, 2) && downloaded(activity, 3));
        assertFalse(downloaded(activity, 5));
        // blockingFirst returns at once only because observeState gives a new subscriber its
        // current state; that state must be Initial once the chain is off.
        assertEquals(ChapterState.Initial.INSTANCE, activity.getDownloadingManager().observeState().blockingFirst());
    }

    @Test
    public void previousAndNextJumpToTheNearestReadableChapters() throws Exception {
        // With only chapter 3 served, the places are: chapter 1 at 0-4, chapter 2's download page
        // at 5, chapter 3 at 6 and chapter 4 at 7. After the download, chapter 3 fills 6-8 and
        // chapter 4 moves to 9.
        serve(3, 9, 10, 11);
        MainActivity activity = start();
        ViewPager pager = pager(activity);
        // Waits until row 2 is bound; tapping the locked row of chapter 3 then starts its
        // download.
        waitFor(() -> locked(activity, 2));
        row(activity, 2).performClick();
        waitFor(() -> page(pager, 6) instanceof ZoomImageFragment);

        pager.setCurrentItem(5, false);
        ShadowLooper.idleMainLooper();
        // Next from chapter 2's download page skips to chapter 3's first page, place 6.
        page(pager, 5).requireView().findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(6, pager.getCurrentItem());

        pager.setCurrentItem(5, false);
        ShadowLooper.idleMainLooper();
        // Previous from place 5 goes to chapter 1's first page, 0, not its last, 4.
        page(pager, 5).requireView().findViewById(R.id.btn_previous).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());

        pager.setCurrentItem(9, false);
        ShadowLooper.idleMainLooper();
        View chapterFour = page(pager, 9).requireView();
        // No readable chapter follows chapter 4 here, so its next button is hidden.
        assertEquals(View.GONE, chapterFour.findViewById(R.id.btn_next).getVisibility());
        chapterFour.findViewById(R.id.btn_previous).performClick();
        ShadowLooper.idleMainLooper();
        // Previous lands on chapter 3's first page, 6, not its last page, 8.
        assertEquals(6, pager.getCurrentItem());
    }

    @Test
    public void anEarlierChapterDownloadedLaterMovesThePagesAfterIt() throws Exception {
        // Before any download, the places are: chapter 1 at 0-4, then download pages for chapters
        // 2-6 at 5-9.
        serve(6, 18, 19, 20, 21);
        serve(4, 12, 13, 14);
        MainActivity activity = start();
        ViewPager pager = pager(activity);
        waitFor(() -> locked(activity, 5));
        row(activity, 5).performClick();
        waitFor(() -> page(pager, 12) instanceof ZoomImageFragment);
        // Place p shows page p + 9, so place 9 shows page 18 and place 12 shows page 21. The loop
        // runs downward, so the reader is left at place 9.
        for (int place = 12; place >= 9; place--) assertEquals(url(6, place + 9), shown(pager, place));

        // Row 3 is chapter 4. Its three pages take places 7-9, which pushes chapter 5's download
        // page to 10 and chapter 6 to 11-14.
        row(activity, 3).performClick();
        waitFor(() -> page(pager, 7) instanceof ZoomImageFragment);
        // From place 9, where the reader stays: chapter 4's last page, chapter 5's download page
        // (no image), chapter 6; then back to chapter 4's first pages.
        String[] places = {url(4, 14), null, url(6, 18), url(6, 19), url(6, 20), url(6, 21)};
        for (int place = 9; place <= 14; place++) assertEquals(places[place - 9], shown(pager, place));
        assertEquals(url(4, 13), shown(pager, 8));
        assertEquals(url(4, 12), shown(pager, 7));
    }

    private static String url(int chapter, int page) {
        // The page number follows a fixed 0, so page 12 gives bib_en_012.jpeg.
        return "https://storage.yandexcloud.net/bible/chapter_" + chapter + "/bib_en_0" + page + ".jpeg";
    }

    /** The image of the fragment that the pager shows at the place. */
    private static String shown(ViewPager pager, int place) {
        // Moving the pager first makes the fragment at that place exist. instantiateItem then
        // returns it, and getString gives null for a fragment with no image argument, such as a
        // download page.
        pager.setCurrentItem(place, false);
        ShadowLooper.idleMainLooper();
        return ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, place))
                .requireArguments().getString(ZoomImageFragment.getARG_IMAGE_URL());
    }

    /** Writes both names of each page of the chapter, as small JPEGs. */
    private void serve(int chapter, int... pages) throws Exception {
        // Pages go under books/chapter_N inside the server root. Both file names are written, so a
        // request for either one finds a file.
        File dir = new File(folder.getRoot(), "books/chapter_" + chapter);
        dir.mkdirs();
        // One blank 8x8 image is reused for every page; the tests never look at its pixels.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int page : pages) {
            ImageIO.write(image, "jpeg", new File(dir, "bibpng_" + page + ".jpeg"));
            ImageIO.write(image, "jpeg", new File(dir, "bib_en_0" + page + ".jpeg"));
        }
    }

    private MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible. Idling the looper then runs
        // whatever those steps posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static ViewPager pager(MainActivity activity) {
        return activity.findViewById(R.id.page_container);
    }

    private static androidx.fragment.app.Fragment page(ViewPager pager, int position) {
        // The type of the adapter's item tells the place apart: ChapterNavFragment means a
        // download page and ZoomImageFragment an image page.
        return ((FragmentListAdapter) pager.getAdapter()).getItem(position);
    }

    private static boolean downloaded(MainActivity activity, int chapter) {
        // Finds the chapter by its number, not its position in the list; a number missing from the
        // presenter's list fails the test.
        for (BookChapterWithPages item : activity.getPresenter().getChapterList()) {
            if (item.getChapter().getNumber() == chapter) return item.getChapter().isDownloaded();
        }
        throw new AssertionError("no chapter " + chapter);
    }

    private static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.chapters_list);
        // Only a bound row has a holder, so a row that is not laid out yet fails assertNotNull.
        // Callers wait on locked first, or rely on an earlier wait.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** Whether the drawer's row shows the lock. */
    private static boolean locked(MainActivity activity, int position) {
        // The lock is found by id, so a row counts as unlocked only when that view is absent, not
        // merely hidden.
        return row(activity, position).findViewById(R.id.lock_icon) != null;
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given text,
     * and stops at the first match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Glide loads on its own threads and posts back to the main looper. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass runs the main looper's queued work and then tests the condition, polling every
        // 20 ms for up to 20 s of wall-clock time. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }
}
