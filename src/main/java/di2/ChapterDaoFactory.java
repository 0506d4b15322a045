package di2;

import app.data.BookSource;

import p2.b_2;
import p2.d_2;
import p2.e_2;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

/**
 * Supplies db.chapterDao() typed as BookSource. The database is read from databaseProvider on each
 * a() call.
 */
public final class ChapterDaoFactory implements b_2<BookSource> {

    private final DatabaseModule module;

    private final e_2<RoomBookDatabase> databaseProvider;

    private ChapterDaoFactory(DatabaseModule module, e_2<RoomBookDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ChapterDaoFactory create(DatabaseModule module, e_2<RoomBookDatabase> databaseProvider) {
        return new ChapterDaoFactory(module, databaseProvider);
    }

    /**
     * Static form for callers that already hold the database. The result goes through d_2.d.
     */
    public static BookSource provideChapterDao(DatabaseModule module, RoomBookDatabase db) {
        return d_2.d(module.provideChapterDao(db));
    }

    @Override
    public BookSource a() {
        return provideChapterDao(this.module, this.databaseProvider.a());
    }
}
