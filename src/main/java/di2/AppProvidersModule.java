/*
 * Creates utility and repository objects for the graph. Each method builds new instances on every
 * call, and createBookManager also builds a private ChapterRepository around the context and image
 * URL provider.
 */
package di2;

import android.content.Context;

import app.data.BookDao;
import app.reader.ChapterStateStore;
import app.repository.BookRepository;
import app.repository.BookRepositoryImpl;
import app.repository.ImageUrlProvider;
import ui.ChapterRepository;
import ui.ScreenshotSaver;
import ui.ViewCapturer;

public final class AppProvidersModule {

    public final ViewCapturer createImageUtils() {
        return new ViewCapturer();
    }

    public final ScreenshotSaver createFileUtils(Context context) {
        return new ScreenshotSaver(context);
    }

    public final BookRepository createBookManager(Context context, BookDao dao, ImageUrlProvider imageFilesManager) {
        // This ChapterRepository is made inside each call and is never handed to the graph. Only
        // the BookRepositoryImpl that wraps it is returned.
        ChapterRepository chapterRepository = new ChapterRepository(context, imageFilesManager);
        return new BookRepositoryImpl(dao, chapterRepository);
    }

    public final ImageUrlProvider createImageFilesManager(Context context) {
        return new ImageUrlProvider(context);
    }

    /**
     * Takes no inputs. Each call yields a separate, unshared store.
     */
    public final ChapterStateStore createChapterDownloadManager() {
        return new ChapterStateStore();
    }
}
