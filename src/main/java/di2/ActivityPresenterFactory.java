/*
 * Supplies ActivityPresenter instances to the Dagger graph by handing nine provided values to
 * AppModule.createActivityPresenter, which builds a new ReaderPresenter from them. create() only
 * stores the module and the providers. get() draws one value from each provider and passes them to
 * the static provideActivityPresenter, which calls the module and checks the result is not null.
 * The factory caches nothing, so each get() call goes through the module again.
 */
package di2;

import android.content.Context;

import app.reader.ChapterStateStore;
import app.reader.PageFetcher;
import app.repository.BookRepository;
import app.repository.DimensionsRepository;
import app.repository.ScreenShotRepository;
import app.state.Screen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.presenter.ActivityPresenter;
import ui.ScreenshotSaver;
import ui.ViewCapturer;

/**
 * Builds a ReaderPresenter through AppModule from nine dependencies. Each dependency is fetched
 * anew on every get() call.
 */
public final class ActivityPresenterFactory implements Factory<ActivityPresenter> {

    /**
     * Holds the construction logic. The factory only gathers arguments for it.
     */
    private final AppModule module;

    private final Provider<Context> contextProvider;

    /**
     * Its value fills the imageUtils parameter of AppModule.createActivityPresenter.
     */
    private final Provider<ViewCapturer> imageUtilsProvider;

    /**
     * Its value fills the fileUtils parameter.
     */
    private final Provider<ScreenshotSaver> fileUtilsProvider;

    private final Provider<DimensionsRepository> dimensionManagerProvider;

    private final Provider<Screen> screenProvider;

    private final Provider<BookRepository> bookManagerProvider;

    private final Provider<ScreenShotRepository> galleryManagerProvider;

    /**
     * AppModule builds this PageFetcher as a ChapterPageLoader over its own ChapterStateStore.
     */
    private final Provider<PageFetcher> cloudManagerProvider;

    /**
     * The presenter gets this store directly, and the PageFetcher gets a ChapterStateStore through
     * CloudManagerFactory. The two share one store only if both providers return the same
     * instance.
     */
    private final Provider<ChapterStateStore> chapterDownloadManagerProvider;

    /**
     * All ten arguments are stored as given. Nothing is fetched until get() runs.
     */
    private ActivityPresenterFactory(AppModule module, Provider<Context> contextProvider, Provider<ViewCapturer> imageUtilsProvider, Provider<ScreenshotSaver> fileUtilsProvider, Provider<DimensionsRepository> dimensionManagerProvider, Provider<Screen> screenProvider, Provider<BookRepository> bookManagerProvider, Provider<ScreenShotRepository> galleryManagerProvider, Provider<PageFetcher> cloudManagerProvider, Provider<ChapterStateStore> chapterDownloadManagerProvider) {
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

    /**
     * Construction goes only through here because the constructor is private. No provider is
     * called yet.
     */
    public static ActivityPresenterFactory create(AppModule module, Provider<Context> contextProvider, Provider<ViewCapturer> imageUtilsProvider, Provider<ScreenshotSaver> fileUtilsProvider, Provider<DimensionsRepository> dimensionManagerProvider, Provider<Screen> screenProvider, Provider<BookRepository> bookManagerProvider, Provider<ScreenShotRepository> galleryManagerProvider, Provider<PageFetcher> cloudManagerProvider, Provider<ChapterStateStore> chapterDownloadManagerProvider) {
        return new ActivityPresenterFactory(module, contextProvider, imageUtilsProvider, fileUtilsProvider, dimensionManagerProvider, screenProvider, bookManagerProvider, galleryManagerProvider, cloudManagerProvider, chapterDownloadManagerProvider);
    }

    /**
     * Static form for callers that already hold all nine values. It touches no provider.
     */
    public static ActivityPresenter provideActivityPresenter(AppModule module, Context context, ViewCapturer imageUtils, ScreenshotSaver fileUtils, DimensionsRepository dimensionManager, Screen screen, BookRepository bookManager, ScreenShotRepository galleryManager, PageFetcher cloudManager, ChapterStateStore chapterDownloadManager) {
        // checkNotNullFromProvides throws if the module returns null, so a null never enters the
        // graph as a presenter.
        return Preconditions.checkNotNullFromProvides(module.createActivityPresenter(context, imageUtils, fileUtils, dimensionManager, screen, bookManager, galleryManager, cloudManager, chapterDownloadManager));
    }

    @Override
    public ActivityPresenter get() {
        // Providers are called in parameter order: context, capturer, saver, dimensions
        // repository, screen, book repository, screenshot repository, page fetcher, chapter store.
        // If one throws, the later ones are never called and the module is never reached.
        return provideActivityPresenter(this.module, this.contextProvider.get(), this.imageUtilsProvider.get(), this.fileUtilsProvider.get(), this.dimensionManagerProvider.get(), this.screenProvider.get(), this.bookManagerProvider.get(), this.galleryManagerProvider.get(), this.cloudManagerProvider.get(), this.chapterDownloadManagerProvider.get());
    }
}
