package di2;

import app.data.BookSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

/**
 * Supplies db.chapterDao() typed as BookSource. The database is read from databaseProvider on each
 * get() call.
 */
public final class ChapterDaoFactory implements Factory<BookSource> {

    private final DatabaseModule module;

    private final Provider<RoomBookDatabase> databaseProvider;

    private ChapterDaoFactory(DatabaseModule module, Provider<RoomBookDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ChapterDaoFactory create(DatabaseModule module, Provider<RoomBookDatabase> databaseProvider) {
        return new ChapterDaoFactory(module, databaseProvider);
    }

    /**
     * Static form for callers that already hold the database. The result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BookSource provideChapterDao(DatabaseModule module, RoomBookDatabase db) {
        return Preconditions.checkNotNullFromProvides(module.provideChapterDao(db));
    }

    @Override
    public BookSource get() {
        return provideChapterDao(this.module, this.databaseProvider.get());
    }
}
