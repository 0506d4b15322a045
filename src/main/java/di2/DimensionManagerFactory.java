/*
 * Bridges the chapter DAO to AppModule.createDimensionManager. The private constructor only stores
 * the module and provider, and the work happens in get().
 */
package di2;

import app.data.BookSource;
import app.repository.DimensionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DimensionsRepositoryImpl over the chapter DAO, which the graph types as BookSource. The
 * DAO is fetched on every get() call.
 */
public final class DimensionManagerFactory implements Factory<DimensionsRepository> {

    private final AppModule module;

    private final Provider<BookSource> chapterDaoProvider;

    private DimensionManagerFactory(AppModule module, Provider<BookSource> chapterDaoProvider) {
        this.module = module;
        this.chapterDaoProvider = chapterDaoProvider;
    }

    public static DimensionManagerFactory create(AppModule module, Provider<BookSource> chapterDaoProvider) {
        return new DimensionManagerFactory(module, chapterDaoProvider);
    }

    /**
     * Static form for callers already holding the DAO. A null module result makes
     * checkNotNullFromProvides throw.
     */
    public static DimensionsRepository provideDimensionManager(AppModule module, BookSource chapterDao) {
        return Preconditions.checkNotNullFromProvides(module.createDimensionManager(chapterDao));
    }

    @Override
    public DimensionsRepository get() {
        // No result is cached. Two calls give two repositories, which share a DAO only if the
        // provider returns the same one.
        return provideDimensionManager(this.module, this.chapterDaoProvider.get());
    }
}
