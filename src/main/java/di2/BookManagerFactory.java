package di2;

import android.content.Context;

import app.data.BookDao;
import app.repository.BookRepository;
import app.repository.ImageUrlProvider;

import p2.b_2;
import p2.d_2;
import p2.e_2;

/**
 * Supplies BookRepositoryImpl. A Context, a BookDao and an ImageUrlProvider are fetched anew, in
 * that order, on each a() call.
 */
public final class BookManagerFactory implements b_2<BookRepository> {

    private final AppProvidersModule module;

    private final e_2<Context> contextProvider;

    private final e_2<BookDao> bookDaoProvider;

    private final e_2<ImageUrlProvider> imageFilesManagerProvider;

    private BookManagerFactory(AppProvidersModule module, e_2<Context> contextProvider, e_2<BookDao> bookDaoProvider, e_2<ImageUrlProvider> imageFilesManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.bookDaoProvider = bookDaoProvider;
        this.imageFilesManagerProvider = imageFilesManagerProvider;
    }

    public static BookManagerFactory create(AppProvidersModule module, e_2<Context> contextProvider, e_2<BookDao> bookDaoProvider, e_2<ImageUrlProvider> imageFilesManagerProvider) {
        return new BookManagerFactory(module, contextProvider, bookDaoProvider, imageFilesManagerProvider);
    }

    /**
     * The ChapterRepository inside is created by the module, so it has no provider of its own
     * here.
     */
    public static BookRepository provideBookManager(AppProvidersModule module, Context context, BookDao dao, ImageUrlProvider imageFilesManager) {
        return d_2.d(module.createBookManager(context, dao, imageFilesManager));
    }

    @Override
    public BookRepository a() {
        return provideBookManager(this.module, this.contextProvider.a(), this.bookDaoProvider.a(), this.imageFilesManagerProvider.a());
    }
}
