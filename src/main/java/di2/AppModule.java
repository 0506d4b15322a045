/*
 * Holds the object construction behind the di2 factories. Each create method builds one
 * implementation and returns it under its interface type. Every method except
 * createActivityPresenterView makes a new object per call, and the factories call these methods on
 * every get().
 */
package di2;

import android.content.Context;

import app.presenter.ActivityPresenter;
import app.presenter.DimensionPresenter;
import app.data.BookSource;
import app.data.NoteDao;
import app.reader.ChapterPageLoader;
import app.reader.ChapterStateStore;
import app.reader.PageFetcher;
import app.reader2.ReaderPresenter;
import app.reader2.SelectionPresenter;
import app.repository.BookRepository;
import app.repository.DimensionsRepository;
import app.repository.DimensionsRepositoryImpl;
import app.repository.ScreenShotRepository;
import app.repository.ScreenShotRepositoryImpl;
import app.state.Screen;
import app.state.ScreenImpl;
import ui.ScreenshotSaver;
import ui.ViewCapturer;

public final class AppModule {

    /**
     * Wraps the note DAO in a screenshot repository.
     */
    public final ScreenShotRepository createGalleryManager(NoteDao dao) {
        return new ScreenShotRepositoryImpl(dao);
    }

    /**
     * The chapter DAO arrives typed as BookSource, as DatabaseModule.provideChapterDao returns it.
     */
    public final DimensionsRepository createDimensionManager(BookSource dao) {
        return new DimensionsRepositoryImpl(dao);
    }

    public final Screen createScreen() {
        return new ScreenImpl();
    }

    /**
     * The loader keeps the ChapterStateStore given here. That store comes from the provider wired
     * into CloudManagerFactory.
     */
    public final PageFetcher createCloudManager(Context context, ChapterStateStore downloadManager) {
        return new ChapterPageLoader(context, downloadManager);
    }

    /**
     * SelectionPresenter serves as the DimensionPresenter, and each call builds a new one.
     */
    public final DimensionPresenter createDimensionPresenter(DimensionsRepository dimensionManager) {
        return new SelectionPresenter(dimensionManager);
    }

    public final ActivityPresenter createActivityPresenter(Context context, ViewCapturer imageUtils, ScreenshotSaver fileUtils, DimensionsRepository dimensionManager, Screen screen, BookRepository bookManager, ScreenShotRepository galleryManager, PageFetcher cloudManager, ChapterStateStore chapterDownloadManager) {
        // ReaderPresenter takes screen before dimensionManager, the reverse of this method's
        // parameter order. When editing either list, match the arguments by name, not by position.
        return new ReaderPresenter(context, imageUtils, fileUtils, screen, dimensionManager, bookManager, galleryManager, cloudManager, chapterDownloadManager);
    }

    /**
     * Returns its argument unchanged: the views that the graph hands the presenter to share the one
     * ActivityPresenter.
     */
    public final ActivityPresenter createActivityPresenterView(ActivityPresenter activityPresenter) {
        return activityPresenter;
    }
}
