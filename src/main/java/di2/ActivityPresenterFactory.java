package di2;

import android.content.Context;

import app.reader.ChapterStateStore;
import app.reader.PageFetcher;
import app.repository.BookRepository;
import app.repository.DimensionsRepository;
import app.repository.ScreenShotRepository;
import display.Screen;
import p2.b_2;
import p2.d_2;
import p2.e_2;
import presenter.ActivityPresenter;
import ui.ScreenshotSaver;
import ui.ViewCapturer;

/**
 * Builds a ReaderPresenter through AppModule from nine dependencies. Each dependency is fetched
 * anew on every a() call.
 */
public final class ActivityPresenterFactory implements b_2<ActivityPresenter> {

    private final AppModule module;

    private final e_2<Context> contextProvider;

    private final e_2<ViewCapturer> imageUtilsProvider;

    private final e_2<ScreenshotSaver> fileUtilsProvider;

    private final e_2<DimensionsRepository> dimensionManagerProvider;

    private final e_2<Screen> screenProvider;

    private final e_2<BookRepository> bookManagerProvider;

    private final e_2<ScreenShotRepository> galleryManagerProvider;

    private final e_2<PageFetcher> cloudManagerProvider;

    private final e_2<ChapterStateStore> chapterDownloadManagerProvider;

    /**
     * All ten arguments are stored as given. Nothing is fetched until a() runs.
     */
    private ActivityPresenterFactory(AppModule module, e_2<Context> contextProvider, e_2<ViewCapturer> imageUtilsProvider, e_2<ScreenshotSaver> fileUtilsProvider, e_2<DimensionsRepository> dimensionManagerProvider, e_2<Screen> screenProvider, e_2<BookRepository> bookManagerProvider, e_2<ScreenShotRepository> galleryManagerProvider, e_2<PageFetcher> cloudManagerProvider, e_2<ChapterStateStore> chapterDownloadManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.imageUtilsProvider = imageUtilsProvider;
        this.fileUtilsProvider = fileUtilsProvider;
        this.dimensionManagerProvider = dimensionManagerProvider;
        this.screenProvider = screenProvider;
        this.bookManagerProvider = bookManagerProvider;
        this.galleryManagerProvider = galleryManagerProvider;
        this.cloudManagerProvider = cloudManagerProvider;
        this.chapterDownloadManagerProvider = chapterDownloadManagerProvider;
    }

    public static ActivityPresenterFactory create(AppModule module, e_2<Context> contextProvider, e_2<ViewCapturer> imageUtilsProvider, e_2<ScreenshotSaver> fileUtilsProvider, e_2<DimensionsRepository> dimensionManagerProvider, e_2<Screen> screenProvider, e_2<BookRepository> bookManagerProvider, e_2<ScreenShotRepository> galleryManagerProvider, e_2<PageFetcher> cloudManagerProvider, e_2<ChapterStateStore> chapterDownloadManagerProvider) {
        return new ActivityPresenterFactory(module, contextProvider, imageUtilsProvider, fileUtilsProvider, dimensionManagerProvider, screenProvider, bookManagerProvider, galleryManagerProvider, cloudManagerProvider, chapterDownloadManagerProvider);
    }

    /**
     * Static form for callers already holding the dependencies. Arguments follow
     * createActivityPresenter's order, and that method reorders screen and dimensionManager
     * itself.
     */
    public static ActivityPresenter provideActivityPresenter(AppModule module, Context context, ViewCapturer imageUtils, ScreenshotSaver fileUtils, DimensionsRepository dimensionManager, Screen screen, BookRepository bookManager, ScreenShotRepository galleryManager, PageFetcher cloudManager, ChapterStateStore chapterDownloadManager) {
        return d_2.d(module.createActivityPresenter(context, imageUtils, fileUtils, dimensionManager, screen, bookManager, galleryManager, cloudManager, chapterDownloadManager));
    }

    @Override
    public ActivityPresenter a() {
        // Java evaluates arguments left to right, so the providers are asked in this order:
        // contextProvider first, chapterDownloadManagerProvider last.
        return provideActivityPresenter(this.module, this.contextProvider.a(), this.imageUtilsProvider.a(), this.fileUtilsProvider.a(), this.dimensionManagerProvider.a(), this.screenProvider.a(), this.bookManagerProvider.a(), this.galleryManagerProvider.a(), this.cloudManagerProvider.a(), this.chapterDownloadManagerProvider.a());
    }
}
