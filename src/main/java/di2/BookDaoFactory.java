package di2;

import app.data.BookDao;

import p2.b_2;
import p2.d_2;
import p2.e_2;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

/**
 * Builds a BookDao through DatabaseModule. The database is asked of databaseProvider on every a()
 * call.
 */
public final class BookDaoFactory implements b_2<BookDao> {

    private final DatabaseModule module;

    private final e_2<RoomBookDatabase> databaseProvider;

    private BookDaoFactory(DatabaseModule module, e_2<RoomBookDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static BookDaoFactory create(DatabaseModule module, e_2<RoomBookDatabase> databaseProvider) {
        return new BookDaoFactory(module, databaseProvider);
    }

    /**
     * Static form for callers that already hold the database. The result passes through d_2.d
     * before return.
     */
    public static BookDao provideBookDao(DatabaseModule module, RoomBookDatabase db) {
        return d_2.d(module.provideBookDao(db));
    }

    @Override
    public BookDao a() {
        return provideBookDao(this.module, this.databaseProvider.a());
    }
}
