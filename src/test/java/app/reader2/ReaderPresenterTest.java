/*
 * Drives the reader presenter through its bottom menu, chapter choice, rating prompt, chapter
 * download chain and screenshot flow over the Room database and repositories the modules build.
 * Recorder serves as both view interfaces and logs each call as a string; take() returns and
 * clears the log, so every assertion sees only the calls since the previous take. Results of
 * background work come back through the main looper, so await polls and idles it. Storage wraps
 * the application context so a test can make the pictures folder throw.
 */
package app.reader2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.R;
import app.activity.FileBrowserView;
import app.fragment.PageFragmentView;
import app.geometry.Rect;
import app.model.BookChapterWithPages;
import app.model.BookPage;
import app.model.ScreenShotFile;
import app.presenter.ActivityPresenter;
import app.reader.ChapterState;
import app.reader.ChapterStateStore;
import app.reader.PageFetcher;
import app.repository.BookRepository;
import app.repository.DimensionsRepository;
import app.repository.ScreenShotRepository;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

import di2.AppModule;
import di2.AppProvidersModule;
import di2.DatabaseModule;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * ReaderPresenter as AppModule builds it, over the real storage and Rx schedulers. The view side
 * is a recorder; chapter pages are fetched by a recorder too, since no page server runs here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Storage storage = new Storage(context);
    private final Recorder view = new Recorder();
    /**
     * Each page list the presenter hands to the fetcher, in call order; index 0 is the first
     * chapter download.
     */
    private final List<List<BookPage>> fetched = new ArrayList<>();
    /**
     * Shared by the presenter and the test, which plays the page loader by calling process and
     * complete on it.
     */
    private final ChapterStateStore states = new AppProvidersModule().createChapterDownloadManager();
    private BookRepository books;
    private DimensionsRepository selection;
    private ScreenShotRepository gallery;
    private ActivityPresenter presenter;

    @Before
    public void setUp() {
        DatabaseModule db = new DatabaseModule();
        RoomBookDatabase database = db.provideDatabase(context);
        AppModule app = new AppModule();
        AppProvidersModule providers = new AppProvidersModule();
        books = providers.createBookManager(context, db.provideBookDao(database), providers.createImageFilesManager(context));
        selection = app.createDimensionManager(db.provideChapterDao(database));
        gallery = app.createGalleryManager(db.provideNoteDao(database));
        // Never emits or ends, so no download finishes by itself; the test completes chapters
        // through states instead.
        PageFetcher fetcher = pages -> {
            fetched.add(pages);
            return Observable.never();
        };
        presenter = app.createActivityPresenter(context, providers.createImageUtils(), providers.createFileUtils(storage),
                selection, app.createScreen(), books, gallery, fetcher, states);
        // The recorder is attached both as activity view and as fragment view, so calls to either
        // land in one log.
        presenter.attach(view);
        presenter.attachFragment(view);
        // The activity reads the chapter list first, which stores the book on first use.
        assertEquals(74, presenter.getChapterList().size());
        // Reading the list makes the presenter refresh the view once; taking that call leaves each
        // test with an empty log.
        assertEquals(Collections.singletonList("refreshList"), view.take());
    }

    @Test
    public void bottomMenuSwitchesModesAndRefusesTheActiveOne() {
        // Book mode is active from the start, so choosing it returns false; the gallery switches
        // once and returns true, then is refused the same way.
        assertFalse(presenter.onMenuItemSelected(R.id.menu_book));
        assertTrue(presenter.onMenuItemSelected(R.id.menu_gallery));
        assertFalse(presenter.onMenuItemSelected(R.id.menu_gallery));
        // Across the three choices the view gets a single clearSelection.
        assertEquals(Collections.singletonList("clearSelection"), view.take());

        // The capture screen opens; its item is never kept selected.
        assertFalse(presenter.onMenuItemSelected(R.id.menu_screenshot));
        // Opening capture refreshes the list, hides any error and opens the folder; choosing it
        // again logs nothing and still returns false.
        assertEquals(Arrays.asList("refreshList", "hideError", "openFolder"), view.take());
        assertFalse(presenter.onMenuItemSelected(R.id.menu_screenshot));
        assertEquals(Collections.emptyList(), view.take());

        // The saved position comes back to the view as setSortOrder 7 when book mode returns.
        presenter.savePagePosition(7);
        assertTrue(presenter.onMenuItemSelected(R.id.menu_book));
        assertEquals(Collections.singletonList("setSortOrder 7"), view.take());
    }

    @Test
    public void choosingAChapterFocusesItsChapterAndMovesThePagesOnlyInBookMode() {
        // Index 5 is page 6, the first page of chapter 2.
        presenter.onChapterSelected("The Fall", 5);
        // In book mode the pager shows chapter 2, that chapter becomes the only focused one and
        // index 5 is kept as the saved position.
        assertEquals(Collections.singletonList("showChapter 2"), view.take());
        assertEquals(Collections.singletonList(2), focusedChapters());
        assertEquals(5, presenter.getSavedPagePosition());
        assertEquals("The Fall", presenter.getChapterName());

        // In gallery mode the same call refreshes the list instead of showing a chapter, while
        // focus and saved position still follow: The Creation at index 0 is chapter 1.
        presenter.onMenuItemSelected(R.id.menu_gallery);
        view.take();
        presenter.onChapterSelected("The Creation", 0);
        assertEquals(Collections.singletonList("refreshList"), view.take());
        assertEquals(Collections.singletonList(1), focusedChapters());
        assertEquals(0, presenter.getSavedPagePosition());
    }

    @Test
    public void ratingPromptComesAtEveryEighthChapterOnceUntilRated() {
        // Indexes 7, 8, 8 and 16 give prompts at the first 8 and at 16 only, so a prompt comes at
        // multiples of eight and a repeated index does not prompt twice.
        assertEquals(Arrays.asList(8, 16), promptsWhileLoading(7, 8, 8, 16));
        // After a low rating, 24 gives no prompt although it is a multiple of eight.
        presenter.saveLowRating();
        assertEquals(Collections.emptyList(), promptsWhileLoading(24));

        // Clearing the ReaderPresenter shared preferences forgets the rating, so 32 prompts again.
        context.getSharedPreferences("ReaderPresenter", Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals(Collections.singletonList(32), promptsWhileLoading(32));
        // Rating the app stops the prompt again, as 40 shows.
        presenter.saveAppRated();
        assertEquals(Collections.emptyList(), promptsWhileLoading(40));
    }

    @Test
    public void downloadToggleChainsChaptersUntilAnUnknownOneEndsIt() throws Exception {
        // The first download takes the first chapter the repository reports as not yet downloaded.
        int first = books.getFirstUndownloadedChapterNumber();
        presenter.onDownloadToggle();
        // The first fetch holds pages of that chapter alone.
        assertEquals(Collections.singletonList(first), chaptersOf(fetched.get(0)));

        // What the page loader reports when the chapter's pages are in.
        states.complete(first);
        // Completion marks the chapter downloaded and updates the pages, then the presenter asks
        // the fetcher for the next undownloaded chapter.
        assertTrue(chapter(first).getChapter().isDownloaded());
        assertTrue(view.calls.contains("updatePages"));
        int next = books.getFirstUndownloadedChapterNumber();
        assertNotEquals(first, next);
        assertEquals(Collections.singletonList(next), chaptersOf(fetched.get(1)));
        // The chapter list reaches the view through background work, so it is awaited; chapters
        // are numbered from 1, so index first - 1 is that chapter.
        await(() -> view.chapters != null);
        assertTrue(view.chapters.get(first - 1).getChapter().isDownloaded());

        // Processing a chapter the book lacks, 999, puts the store back to Idle and clears its
        // loading flag.
        states.process(999);
        assertEquals(ChapterState.Idle.INSTANCE, states.observeState().blockingFirst());
        assertFalse(states.getLoading().get());
        // Completing next after that still records it, but no third fetch follows, so the chain
        // has ended.
        states.complete(next);
        assertTrue(chapter(next).getChapter().isDownloaded());
        assertEquals(2, fetched.size());
    }

    @Test
    public void screenshotOfTheSelectionIsCroppedShownSavedAndRecorded() throws Exception {
        // A 100 by 80 white view with a 4 by 4 red square at (16, 26) stands in for the screen.
        view.root = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(Color.WHITE);
                Paint red = new Paint();
                red.setColor(Color.RED);
                canvas.drawRect(16, 26, 20, 30, red);
            }
        };
        view.root.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.root.layout(0, 0, 100, 80);
        // Capture mode is entered, then the selection saved; the take drops what both logged.
        presenter.onMenuItemSelected(R.id.menu_screenshot);
        selection.save(new Rect(10, 20, 40, 50));
        view.take();

        // The test waits for showProgress before reading the cropped bitmap.
        presenter.onScreenshotFinished();
        await(() -> view.calls.contains("showProgress"));
        Bitmap shot = presenter.getScreenshotBitmap();
        // By Rect's reading in BookStorageTest, Rect(10, 20, 40, 50) is 50 wide and 40 high, so
        // the shot is 12 px narrower and 12 px lower than the selection; red at its first pixel
        // puts its corner inside the red square rather than at (10, 20).
        assertEquals(Arrays.asList(38, 28), Arrays.asList(shot.getWidth(), shot.getHeight()));
        assertEquals(Color.RED, shot.getPixel(0, 0));
        assertEquals(Color.WHITE, shot.getPixel(4, 4));

        // The loaded chapter, The Flood at 3, names the file and goes into the gallery record.
        presenter.onChapterLoaded(new Pair<>("The Flood", 3));
        // External storage is marked mounted so the save can write to the pictures folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        view.take();
        presenter.saveScreenshot();
        await(() -> view.calls.contains("hideEmptyState"));
        File[] saved = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // The file name is the chapter name, an underscore, digits and .png.
        assertTrue(saved[0].getName().matches("The Flood_\\d+\\.png"));
        try (InputStream in = new FileInputStream(saved[0])) {
            byte[] header = new byte[4];
            assertEquals(4, in.read(header));
            // A PNG file opens with one non-ASCII byte followed by the letters PNG.
            assertEquals("PNG", new String(header, 1, 3, "US-ASCII"));
        }
        // The gallery gains exactly one record: file name, chapter name and chapter index 3.
        assertEquals(Collections.singletonList(new ScreenShotFile(saved[0].getName(), "The Flood", 3)), gallery.getAll());

        // From here the pictures folder throws; an out-of-space message yields no_space_left, and
        // a failure without message yields screenshot_failed.
        storage.failure = new FileNotFoundException("open failed: ENOSPC (No space left on device)");
        view.take();
        presenter.saveScreenshot();
        await(() -> view.calls.contains("showError"));
        // Each failed save logs showEmptyState, showError and setViewMode with the string resource
        // ID of the reason.
        assertEquals(Arrays.asList("showEmptyState", "showError", "setViewMode " + R.string.no_space_left), view.take());

        storage.failure = new FileNotFoundException();
        presenter.saveScreenshot();
        await(() -> view.calls.contains("showError"));
        assertEquals(Arrays.asList("showEmptyState", "showError", "setViewMode " + R.string.screenshot_failed), view.take());
    }

    /**
     * Loads each index in turn and keeps those whose calls include selectAll, the call by which
     * the prompt shows here.
     */
    private List<Integer> promptsWhileLoading(int... indexes) {
        List<Integer> prompts = new ArrayList<>();
        for (int index : indexes) {
            presenter.onChapterLoaded(new Pair<>("Chapter", index));
            if (view.take().contains("selectAll")) {
                prompts.add(index);
            }
        }
        return prompts;
    }

    /**
     * Numbers of chapters whose stored focus flag is set, read fresh from the repository.
     */
    private List<Integer> focusedChapters() {
        List<Integer> focused = new ArrayList<>();
        for (BookChapterWithPages chapter : books.getAllChapters()) {
            if (chapter.getChapter().hasFocused()) {
                focused.add(chapter.getChapter().getNumber());
            }
        }
        return focused;
    }

    private BookChapterWithPages chapter(int number) {
        // Chapters are listed in order from number 1, so number - 1 is the list index.
        return books.getAllChapters().get(number - 1);
    }

    private static List<Integer> chaptersOf(List<BookPage> pages) {
        // An empty fetch fails the test outright; otherwise the distinct chapter numbers are kept
        // in first-seen order.
        assertFalse(pages.isEmpty());
        List<Integer> chapters = new ArrayList<>();
        for (BookPage page : pages) {
            if (!chapters.contains(page.getChapterNumber())) {
                chapters.add(page.getChapterNumber());
            }
        }
        return chapters;
    }

    /** Runs the main looper until the background work has come back, at most five seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition met in the last round still passes.
        assertTrue(done.getAsBoolean());
    }

    /** The app's storage; once given a failure, the pictures folder fails with it, as a full device does. */
    private static final class Storage extends ContextWrapper {
        /**
         * Set by the test; while null, the folder behaves normally.
         */
        FileNotFoundException failure;

        Storage(Context base) {
            super(base);
        }

        @Override
        public File getExternalFilesDir(String type) {
            if (failure != null) {
                // getExternalFilesDir declares no checked exception, so sneaky rethrows the
                // checked FileNotFoundException through a generic cast that erasure turns into
                // nothing; the throw here only satisfies the compiler, since sneaky always throws.
                throw Storage.<RuntimeException>sneaky(failure);
            }
            return super.getExternalFilesDir(type);
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> T sneaky(Throwable e) throws T {
            throw (T) e;
        }
    }

    private static final class Recorder implements FileBrowserView, PageFragmentView {
        /**
         * Every view call appends a string, most with their argument, e.g. setSortOrder 7.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * root is what getRootView returns for the screenshot; chapters holds the last
         * showChapters list instead of logging it.
         */
        View root;
        List<BookChapterWithPages> chapters;

        /**
         * Returns the calls since the last take and empties the log.
         */
        List<String> take() {
            List<String> taken = new ArrayList<>(calls);
            calls.clear();
            return taken;
        }

        @Override public void clearSelection() { calls.add("clearSelection"); }
        @Override public void goBack() { calls.add("goBack"); }
        @Override public View getRootView() { return root; }
        @Override public void hideEmptyState() { calls.add("hideEmptyState"); }
        @Override public void hideError() { calls.add("hideError"); }
        @Override public void hideProgress() { calls.add("hideProgress"); }
        @Override public void shareFile(File file) { calls.add("shareFile " + file.getName()); }
        @Override public void openFolder() { calls.add("openFolder"); }
        @Override public void refreshList() { calls.add("refreshList"); }
        @Override public void selectAll() { calls.add("selectAll"); }
        @Override public void setSortOrder(int sortOrder) { calls.add("setSortOrder " + sortOrder); }
        @Override public void setTitle(String title) { calls.add("setTitle " + title); }
        @Override public void setViewMode(int viewMode) { calls.add("setViewMode " + viewMode); }
        @Override public void showEmptyState() { calls.add("showEmptyState"); }
        @Override public void showError() { calls.add("showError"); }
        @Override public void showChapters(List<BookChapterWithPages> chapters) { this.chapters = chapters; }
        @Override public void showFilterMenu() { calls.add("showFilterMenu"); }
        @Override public void showChapterInfo(Pair<String, Integer> chapterInfo) { calls.add("showChapterInfo " + chapterInfo); }
        @Override public void showProgress() { calls.add("showProgress"); }
        @Override public void refresh() { calls.add("refresh"); }
        @Override public void showChapter(int chapterNumber) { calls.add("showChapter " + chapterNumber); }
        @Override public void recreatePager() { calls.add("recreatePager"); }
        @Override public void updatePages() { calls.add("updatePages"); }
    }
}
