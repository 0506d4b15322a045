/*
 * Coordinates a book reader screen. It keeps the current chapter name and index, stores the page
 * position and a rating status in private SharedPreferences, switches between book, gallery and
 * screenshot modes, and drives chapter downloads. A FileBrowserView is bound through attach or
 * bindView, and a PageFragmentView through attachFragment. Screenshots go from a saved Rect
 * through captureView into the shared Screen bitmap, then through saveScreenshot into the gallery
 * repository. Downloads run as a loop: a Process state starts a page fetch, and each Complete
 * state marks the chapter, queues the next undownloaded one while loading is set, and pushes the
 * chapter list to the view.
 */
package app.reader2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import app.R;
import app.activity.ActivityHost;
import app.activity.FileBrowserView;
import app.fragment.PageFragmentView;
import app.geometry.Rect;
import app.model.BookChapter;
import app.model.BookChapterWithPages;
import app.model.BookPage;
import app.presenter.ActivityPresenter;
import app.reader.ChapterState;
import app.reader.ChapterStateStore;
import app.reader.PageFetcher;
import app.repository.BookRepository;
import app.repository.DimensionsRepository;
import app.repository.ScreenShotRepository;
import app.state.Screen;
import app.state.ViewMode;
import app.state.ViewModeStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;

import app.schedule.MainThreadScheduler;

import ui.BitmapRecycler;
import ui.IntentUtilsKt;
import ui.ScreenshotSaver;
import ui.ViewCapturer;

public final class ReaderPresenter implements ActivityPresenter {
    public static final Companion Companion = new Companion();

    private final Context context;
    private final ViewCapturer imageUtils;
    private final ScreenshotSaver fileUtils;
    private final Screen imageState;
    private final DimensionsRepository imageDimensionManager;
    private final BookRepository bookManager;
    private final ScreenShotRepository galleryManager;
    private final PageFetcher cloudManager;
    /**
     * Holds the loading flag, which acts as the download on/off switch, and the chapter state
     * stream that both subscriptions in subscribeToStates read.
     */
    private final ChapterStateStore downloadingManager;
    private final SharedPreferences prefs;
    private FileBrowserView view;
    private PageFragmentView fragment;
    /**
     * These three fields start as already-disposed placeholders, so they are never null when they
     * are replaced or handed to recycleIfUnused in dispose.
     */
    private Disposable chapterDisposable;
    private Disposable stateDisposable;
    private Disposable listDisposable;
    private String chapterName;
    /**
     * Zero-based and -1 until onChapterLoaded sets it; callers add 1 to get a chapter number.
     */
    private int chapterIndex;
    private final ViewMode viewMode;
    private final CompositeDisposable disposables;

    /**
     * The index at which the rating prompt last fired, so one chapter index never prompts twice in
     * a row.
     */
    private int lastPromptPage;

    public ReaderPresenter(Context context,
                           ViewCapturer imageUtils,
                           ScreenshotSaver fileUtils,
                           Screen imageState,
                           DimensionsRepository imageDimensionManager,
                           BookRepository bookManager,
                           ScreenShotRepository galleryManager,
                           PageFetcher cloudManager,
                           ChapterStateStore downloadingManager) {
        this.context = context;
        this.imageUtils = imageUtils;
        this.fileUtils = fileUtils;
        this.imageState = imageState;
        this.imageDimensionManager = imageDimensionManager;
        this.bookManager = bookManager;
        this.galleryManager = galleryManager;
        this.cloudManager = cloudManager;
        this.downloadingManager = downloadingManager;
        // The preference file is named after the class, and it stores the keys pagePosition and
        // rating_status.
        prefs = context.getSharedPreferences(ReaderPresenter.class.getSimpleName(), Context.MODE_PRIVATE);
        chapterDisposable = Disposables.disposed();
        stateDisposable = Disposables.disposed();
        listDisposable = Disposables.disposed();
        chapterName = "";
        chapterIndex = -1;
        viewMode = new ViewModeStore();
        disposables = new CompositeDisposable();
        // chapterIndex is still -1 here, so any real index, for example 8, differs from it and can
        // trigger the first prompt.
        lastPromptPage = getChapterIndex();
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    @Override
    public void savePagePosition(int index) {
        prefs.edit()
             .putInt("pagePosition", index)
             .apply();
    }

    @Override
    public void onPageChanged(int position) {
        savePagePosition(position);
        // The fragment reference is dropped after a page change, so updateFragmentPage and
        // Complete-state page updates do nothing until attachFragment runs again.
        fragment = null;
    }

    @Override
    public void saveScreenshot() {
        // subscribeWith returns the observer, and adding it to disposables lets dispose cancel a
        // save still running; false means the file is not shared.
        disposables.add((Disposable) fileUtils.saveScreenshot(imageState.getBitmap(), getChapterName())
                .subscribeWith(createSaveObserver(false)));
    }

    @Override
    public boolean onMenuItemSelected(int itemId) {
        
        // Book and gallery return true only when they actually change the mode; picking the mode
        // already active does nothing and returns false.
        if (itemId == R.id.menu_book) {
            if (viewMode.getMode() == ViewMode.Mode.BOOK) return false;
            showBook();
            return true;
        }

        else if (itemId == R.id.menu_gallery) {
            if (viewMode.getMode() == ViewMode.Mode.GALLERY) return false;
            showGallery();
            return true;
        }

        else if (itemId == R.id.menu_screenshot) {
            if (viewMode.getMode() == ViewMode.Mode.SCREENSHOT) return false;
            // When going from gallery to screenshot, the list is refreshed before the mode
            // changes.
            if (viewMode.getMode() == ViewMode.Mode.GALLERY) {
                FileBrowserView viewHolder = this.view;
                if (viewHolder != null) {
                    viewHolder.refreshList();
                }
            }
            // The screenshot item switches mode but still falls through to return false.
            showScreenshot();
        }

        return false;
    }

    private void showBook() {
        viewMode.setMode(ViewMode.Mode.BOOK);
        FileBrowserView viewHolder = this.view;
        if (viewHolder != null) {
            // setSortOrder receives the saved page position, which is 0 when none has been stored.
            viewHolder.setSortOrder(getSavedPagePosition());
        }
    }

    @Override
    public void onModeReset() {
        // In book mode the view is refreshed only if it also implements ActivityHost; screenshot
        // mode does nothing, and any other mode value throws.
        ViewMode.Mode mode = viewMode.getMode();
        if (mode == ViewMode.Mode.BOOK) {
            FileBrowserView h = view;
            if (h instanceof ActivityHost) {
                ((ActivityHost) h).refresh();
                return;
            }
            return;
        }
        if (mode == ViewMode.Mode.GALLERY) {
            FileBrowserView h = view;
            if (h != null) h.refreshList();
            return;
        }
        if (mode != ViewMode.Mode.SCREENSHOT) {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void updateFragmentPage(int position) {
        PageFragmentView pageFragment = fragment;
        if (pageFragment != null) {
            pageFragment.showChapter(position);
        }
    }

    private void showGallery() {
        viewMode.setMode(ViewMode.Mode.GALLERY);
        FileBrowserView h = view;
        if (h != null) h.clearSelection();
    }

    private void showScreenshot() {
        viewMode.setMode(ViewMode.Mode.SCREENSHOT);
        FileBrowserView h = view;
        if (h != null) h.hideError();
        h = view;
        if (h != null) h.openFolder();
    }

    @Override
    public void onChapterLoaded(@NonNull Pair<String, Integer> chapterInfo) {
        // Chapter info that arrives while no view is bound is dropped, so the stored name and
        // index keep their old values.
        if (view == null) {
            return;
        }
        this.setChapterName((String) chapterInfo.getFirst());
        this.setChapterIndex(((Number) chapterInfo.getSecond()).intValue());

        // The index is zero-based and focusChapter takes a chapter number, so index 3 focuses
        // chapter 4.
        bookManager.focusChapter(this.getChapterIndex() + 1);

        FileBrowserView h = view;
        if (h != null) h.showChapterInfo(chapterInfo);
        // The prompt check runs after the index is stored, so it sees the new index.
        maybeShowRatingPrompt();
    }

    @Override
    public void onChapterSelected(@NonNull String chapterName, int index) {
        // Pages are looked up one-based, and the chapter to focus comes from the page itself,
        // while the zero-based index is what gets saved as the position.
        BookPage pageData = bookManager.getPage(index + 1);
        this.setChapterName(chapterName);
        bookManager.focusChapter(pageData.getChapterNumber());
        this.savePagePosition(index);
        // Outside book mode only the list is refreshed; in book mode the fragment jumps to the
        // page's chapter number.
        if (viewMode.getMode() != ViewMode.Mode.BOOK) {
            FileBrowserView h = view;
            if (h != null) h.refreshList();
        } else {
            PageFragmentView pageFragment = fragment;
            if (pageFragment != null) {
                pageFragment.showChapter(pageData.getChapterNumber());
            }
        }
    }

    @Override
    public int getChapterIndex() {
        return chapterIndex;
    }

    @Override
    public void saveLowRating() {
        SharedPreferences.Editor editor = prefs.edit();
        // The enum name is stored as text and read back with valueOf in maybeShowRatingPrompt, so
        // the stored string must match a constant.
        editor.putString("rating_status", RatingStatus.LOW_RATING.name());
        editor.apply();
    }

    @Override
    public int getSavedPagePosition() {
        return prefs.getInt("pagePosition", 0);
    }

    @Override
    public void attachFragment(@NonNull PageFragmentView fragment) {
        final PageFragmentView frag = (PageFragmentView)fragment;
        setFragment(frag);
    }

    @NonNull
    @Override
    public String getChapterName() {
        return chapterName;
    }

    @Override
    public void attach(@NonNull Object viewHolder) {
        // Any object that is not a FileBrowserView makes this cast throw ClassCastException.
        final FileBrowserView h = (FileBrowserView)viewHolder;
        bindView(h);
    }

    @Override
    public void saveAppRated() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("rating_status", RatingStatus.APP_IS_RATED.name());
        editor.apply();
    }

    @Override
    public void onScreenshotFinished() {
        // Has an effect only in screenshot mode; see handleScreenshotExit.
        handleScreenshotExit();
    }

    @Override
    public void onResume() {
        
    }

    @Override
    public void refreshChapterName() {
        // The name is derived again from the current index, in the same way getChapterList names
        // chapters, and the pager is recreated so its pages show the new name.
        this.setChapterName(IntentUtilsKt.getChapterTitle(context, this.getChapterIndex()));
        PageFragmentView pageFragment = fragment;
        if (pageFragment != null) pageFragment.recreatePager();
    }

    @NonNull
    @Override
    public List<BookChapterWithPages> getChapterList() {
        // The stored names are in the language of the first start, so each is given in the current one.
        List<BookChapterWithPages> chapters = new ArrayList<>();
        for (BookChapterWithPages stored : bookManager.getAllChapters()) {
            BookChapter chapter = stored.getChapter();
            // Chapter numbers are one-based, so number - 1 gives the same index that
            // refreshChapterName passes.
            String name = IntentUtilsKt.getChapterTitle(context, chapter.getNumber() - 1);
            // Only the name is replaced; the number, the download and focus flags and the page
            // list are copied from the stored chapter.
            chapters.add(new BookChapterWithPages(new BookChapter(chapter.getNumber(), name,
                    chapter.isDownloaded(), chapter.hasFocused()), stored.getPagesList()));
        }
        return chapters;
    }

    @NonNull
    @Override
    public Bitmap getScreenshotBitmap() {
        return imageState.getBitmap();
    }

    @Override
    public void onDownloadToggle() {
        // If loading goes from false to true, a run starts with the first undownloaded chapter, or
        // goes idle when there is none. If loading was already true, the press switches it off, so
        // the Complete handler queues no further chapter, while the chapter being fetched keeps
        // running.
        if (downloadingManager.getLoading().compareAndSet(false, true)) {
            Integer page = bookManager.getFirstUndownloadedChapterNumber();
            if (page != null) {
                downloadingManager.process(page);
            } else {
                downloadingManager.idle();
            }
        } else {
            downloadingManager.getLoading().set(false);
        }
    }

    @Override
    public void shareScreenshot() {
        // Same save path as saveScreenshot, but true makes the success handler share the saved
        // file.
        disposables.add((Disposable) fileUtils.saveScreenshot(imageState.getBitmap(), getChapterName())
                .subscribeWith(createSaveObserver(true)));
    }

    @Override
    public void refreshView() {
        FileBrowserView h = view;
        if (h != null) h.hideEmptyState();
    }

    @Override
    public void dispose() {
        // clear cancels pending saves and renders but leaves the composite usable for a later
        // bind; the loading flag is switched off so no next chapter is queued. The fragment
        // reference is kept.
        disposables.clear();
        BitmapRecycler.recycleIfUnused(chapterDisposable);
        BitmapRecycler.recycleIfUnused(stateDisposable);
        BitmapRecycler.recycleIfUnused(listDisposable);
        downloadingManager.getLoading().set(false);
        view = null;
    }

    public void setFragment(final @NonNull PageFragmentView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showProgress() {
        FileBrowserView h = view;
        if (h != null) h.hideError();
    }

    public void bindView(@NonNull FileBrowserView viewHolder) {
        // The view is assigned first because resumeView and the state handlers read it.
        view = viewHolder;
        downloadingManager.reset();
        resumeView();
        subscribeToStates();
    }

    /**
     * showEmptyState fires when the save starts, that is, when this observer is built, not when it
     * finishes.
     */
    private DisposableSingleObserver createSaveObserver(boolean shouldShare) {
        FileBrowserView h = view;
        if (h != null) h.showEmptyState();
        return new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                FileBrowserView h = view;
                if (h != null) h.showError();
                // Three outcomes: null when the error has no message, TRUE for a full disk, and
                // FALSE for any other message, which is shown as the title.
                Boolean outOfSpace = (e.getMessage() != null)
                    ? e.getMessage().contains("No space left on device")
                    : null;
                if (Boolean.TRUE.equals(outOfSpace)) {
                    FileBrowserView hh = view;
                    if (hh != null) hh.setViewMode(R.string.no_space_left);
                } else if (Boolean.FALSE.equals(outOfSpace)) {
                    FileBrowserView hh = view;
                    if (hh != null) hh.setTitle(String.valueOf(e.getMessage()));
                } else {
                    // an error without a message is shown as a failed screenshot
                    FileBrowserView hh = view;
                    if (hh != null) hh.setViewMode(R.string.screenshot_failed);
                }
            }

            @Override
            public void onSuccess(Object o) {
                final File file = (File)o;
                // The gallery record takes the chapter name and index current when the save
                // completes, not when it started.
                galleryManager.insert(file.getName(), getChapterName(), getChapterIndex());
                if (shouldShare) {
                    FileBrowserView hh = view;
                    if (hh != null) hh.shareFile(file);
                }
                FileBrowserView hh = view;
                if (hh != null) hh.showError();
                hh = view;
                if (hh != null) hh.hideEmptyState();
            }
        };
    }

    @NonNull
    private DisposableSingleObserver createRenderObserver() {
        return new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                String msg = e.getMessage();
                if (msg != null) {
                    // An error with this message, or one with no message at all, returns with no
                    // view call.
                    if (msg.contains("Query returned empty result")) return;
                    // This message sets a screenshot_failed title, and then hideEmptyState runs as
                    // it does for every other error with a message.
                    if (msg.contains("NoSuchFieldException: mWindowManager")) {
                        FileBrowserView h = view;
                        if (h != null) {
                            String errorText = context.getResources().getString(R.string.screenshot_failed);
                            h.setTitle(errorText);
                        }
                    }
                    FileBrowserView hh = view;
                    if (hh != null) hh.hideEmptyState();
                }
            }

            @Override
            public void onSuccess(Object o) {
                final Bitmap b = (Bitmap)o;
                imageState.setBitmap(b);
                FileBrowserView h = view;
                if (h != null) h.showProgress();
            }
        };
    }

    /**
     * Captures the root view inside the saved selection Rect. doFinally clears the saved
     * dimensions on success and on error alike, and the result is delivered on the main thread.
     * With no view bound, root is null.
     */
    private void processScreenshot() {
        final FileBrowserView v = view;
        final View root = v != null ? v.getRootView() : null;
        Single<Rect> s = imageDimensionManager.get();
        DisposableSingleObserver o = (DisposableSingleObserver) s.flatMap(rect -> imageUtils.captureView(rect, root))
        .doOnError(error -> {
            // the message is read but not reported
            if (error != null) {
                ((Throwable) error).getMessage();
            }
        })
        .doFinally(() -> imageDimensionManager.clear())
        .observeOn(MainThreadScheduler.mainThread())
        .subscribeWith(createRenderObserver());
        disposables.add(o);
    }

    private void handleScreenshotExit() {
        // Switches back to book mode before the capture starts.
        if (viewMode.getMode() == ViewMode.Mode.SCREENSHOT) {
            FileBrowserView h = view;
            if (h != null) h.hideEmptyState();
            viewMode.setMode(ViewMode.Mode.BOOK);
            processScreenshot();
        }
    }

    private void maybeShowRatingPrompt() {
        // Defaults to NOT_RATED; valueOf throws IllegalArgumentException for a stored string that
        // names no constant.
        String stored = prefs.getString("rating_status", RatingStatus.NOT_RATED.name());
        if (stored == null) stored = RatingStatus.NOT_RATED.name();
        RatingStatus status = RatingStatus.valueOf(stored);
        int idx = getChapterIndex();
        // Prompts only while unrated, for a positive index that is a multiple of 8, and not the
        // index that last prompted: index 16 prompts once, loading 16 again does not, and index 0
        // never does.
        if (status == RatingStatus.NOT_RATED && idx > 0 && idx % 8 == 0 && lastPromptPage != idx) {
            lastPromptPage = idx;
            FileBrowserView h = view;
            if (h != null) h.selectAll();
        }
    }

    /**
     * Two subscriptions share the state stream: one reacts to every state in handleState, and the
     * other handles only Complete. The old disposables are passed to recycleIfUnused before they
     * are replaced.
     */
    private void subscribeToStates() {
        BitmapRecycler.recycleIfUnused(stateDisposable);
        stateDisposable = downloadingManager.observeState()
                .subscribe(state -> handleState((ChapterState) state));
        BitmapRecycler.recycleIfUnused(listDisposable);
        listDisposable = downloadingManager
                .observeState()
                .filter(state -> state instanceof ChapterState.Complete)
                .flatMap(state -> Observable.defer(() -> {
                    ChapterState stateInput = (ChapterState) state;
                    // On completion the store is reset, the chapter is marked downloaded and the
                    // fragment, if held, updates its pages.
                    downloadingManager.reset();
                    bookManager.markPageDownloaded(stateInput.getChapterNumber());

                    PageFragmentView f = fragment;
                    if (f != null) f.updatePages();
                    String ctx = "state observer " + stateInput;
                    // The loop continues only while loading is still on: it queues the next
                    // undownloaded chapter, or goes idle when every chapter is done.
                    if (downloadingManager.getLoading().get()) {
                        Integer current = bookManager.getFirstUndownloadedChapterNumber();
                        if (current != null) {
                            downloadingManager.process(current.intValue());
                        } else {
                            downloadingManager.idle();
                        }
                    }
                    // The full chapter list is then emitted and shown on the main thread.
                    return Observable.just(bookManager.getAllChapters())
                            .subscribeOn(Schedulers.io());
                }))
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(chapters -> {
                    FileBrowserView v = view;
                    if (v != null) v.showChapters((List<BookChapterWithPages>) chapters);
                });
    }

    /**
     * Process starts a fetch and Error shows download_failed. Complete, Idle and Initial do
     * nothing here, and any other state throws.
     */
    private void handleState(ChapterState state) {
        if (state instanceof ChapterState.Process) {
            downloadChapter(((ChapterState.Process) state).getChapterNumber());
        } else if (state instanceof ChapterState.Error) {
            FileBrowserView h = view;
            if (h != null) h.setViewMode(R.string.download_failed);
        } else if (!(state instanceof ChapterState.Complete)
                && !ChapterState.Idle.INSTANCE.equals(state)
                && !ChapterState.Initial.INSTANCE.equals(state)) {
            throw new NoWhenBranchMatchedException();
        }
    }

    private void resumeView() {
        // When screenshot mode is restored with a saved position, the list is refreshed and the
        // mode kept; with no position the filter menu is shown and the mode falls back to book.
        if (viewMode.getMode() == ViewMode.Mode.SCREENSHOT) {
            if (prefs.contains("pagePosition")) {
                FileBrowserView h = view;
                if (h != null) h.refreshList();
            } else {
                FileBrowserView h = view;
                if (h != null) h.showFilterMenu();
                viewMode.setMode(ViewMode.Mode.BOOK);
            }
        } else {
            // Book refreshes the list and gallery calls goBack.
            switch (viewMode.getMode()) {
                case BOOK: {
                    FileBrowserView h = view;
                    if (h != null) h.refreshList();
                    break;
                }
                case GALLERY: {
                    FileBrowserView h = view;
                    if (h != null) h.goBack();
                    break;
                }
                case SCREENSHOT:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    private void downloadChapter(final int chapter) {
        BookChapterWithPages info = bookManager.getChapterWithPages(chapter);
        // A chapter that cannot be found ends the run: loading is switched off and the store goes
        // idle.
        if (info == null) {
            downloadingManager.getLoading().set(false);
            downloadingManager.idle();
            return;
        }

        List<BookPage> pagesToDownload = info.getPagesList();
        Observable<Integer> progress = cloudManager.load(pagesToDownload);
        BitmapRecycler.recycleIfUnused(chapterDisposable);
        // Progress values and completion are ignored in this subscription; the previous fetch's
        // disposable goes to recycleIfUnused first.
        chapterDisposable = progress.subscribe(number -> {
        }, error -> {
            // the message is built but not reported
            String message = ((Throwable) error).getMessage();
            String formatted = "downloadNextChapter ::" + message;
        }, () -> {
        });
    }

    /**
     * Constants are stored by name in preferences, so renaming one makes values stored earlier
     * fail valueOf.
     */
    public static enum RatingStatus {

        APP_IS_RATED,
        LOW_RATING,
        NOT_RATED;

        private RatingStatus() {}

    }

    public static final class Companion {
        private Companion() {
        }
    }

    
}
