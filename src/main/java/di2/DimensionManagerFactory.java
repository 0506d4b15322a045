package di2;

import app.data.BookSource;
import app.repository.DimensionsRepository;

import p2.b_2;
import p2.d_2;
import p2.e_2;

/**
 * Supplies DimensionsRepositoryImpl over the chapter DAO, which the graph types as BookSource. The
 * DAO is fetched on every a() call.
 */
public final class DimensionManagerFactory implements b_2<DimensionsRepository> {

    private final AppModule module;

    private final e_2<BookSource> chapterDaoProvider;

    private DimensionManagerFactory(AppModule module, e_2<BookSource> chapterDaoProvider) {
        this.module = module;
        this.chapterDaoProvider = chapterDaoProvider;
    }

    public static DimensionManagerFactory create(AppModule module, e_2<BookSource> chapterDaoProvider) {
        return new DimensionManagerFactory(module, chapterDaoProvider);
    }

    public static DimensionsRepository provideDimensionManager(AppModule module, BookSource chapterDao) {
        return d_2.d(module.createDimensionManager(chapterDao));
    }

    @Override
    public DimensionsRepository a() {
        return provideDimensionManager(this.module, this.chapterDaoProvider.a());
    }
}
