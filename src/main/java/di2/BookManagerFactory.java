/*
 * Supplies the book repository by passing three provided values to
 * AppProvidersModule.createBookManager. That method wraps the DAO and a new ChapterRepository in a
 * BookRepositoryImpl. The private constructor only stores the providers, and work happens in
 * get().
 */
package di2;

import android.content.Context;

import app.data.BookDao;
import app.repository.BookRepository;
import app.repository.ImageUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BookRepositoryImpl. A Context, a BookDao and an ImageUrlProvider are fetched anew, in
 * that order, on each get() call.
 */
public final class BookManagerFactory implements Factory<BookRepository> {

    private final AppProvidersModule module;

    private final Provider<Context> contextProvider;

    private final Provider<BookDao> bookDaoProvider;

    /**
     * This provider and the Context both end up in the ChapterRepository that the module builds.
     */
    private final Provider<ImageUrlProvider> imageFilesManagerProvider;

    private BookManagerFactory(AppProvidersModule module, Provider<Context> contextProvider, Provider<BookDao> bookDaoProvider, Provider<ImageUrlProvider> imageFilesManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.bookDaoProvider = bookDaoProvider;
        this.imageFilesManagerProvider = imageFilesManagerProvider;
    }

    public static BookManagerFactory create(AppProvidersModule module, Provider<Context> contextProvider, Provider<BookDao> bookDaoProvider, Provider<ImageUrlProvider> imageFilesManagerProvider) {
        return new BookManagerFactory(module, contextProvider, bookDaoProvider, imageFilesManagerProvider);
    }

    /**
     * Static form for callers that already hold all three values. checkNotNullFromProvides throws
     * if the module returns null.
     */
    public static BookRepository provideBookManager(AppProvidersModule module, Context context, BookDao dao, ImageUrlProvider imageFilesManager) {
        return Preconditions.checkNotNullFromProvides(module.createBookManager(context, dao, imageFilesManager));
    }

    @Override
    public BookRepository get() {
        // If one provider throws, the later ones are left uncalled and no repository is built. No
        // result is cached, so each call builds a new repository and a new ChapterRepository.
        return provideBookManager(this.module, this.contextProvider.get(), this.bookDaoProvider.get(), this.imageFilesManagerProvider.get());
    }
}
