package di2;

import app.data.BookDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

/**
 * Builds a BookDao through DatabaseModule. The database is asked of databaseProvider on every get()
 * call.
 */
public final class BookDaoFactory implements Factory<BookDao> {

    private final DatabaseModule module;

    private final Provider<RoomBookDatabase> databaseProvider;

    private BookDaoFactory(DatabaseModule module, Provider<RoomBookDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static BookDaoFactory create(DatabaseModule module, Provider<RoomBookDatabase> databaseProvider) {
        return new BookDaoFactory(module, databaseProvider);
    }

    /**
     * Static form for callers that already hold the database. The result passes through
     * Preconditions.checkNotNullFromProvides before return.
     */
    public static BookDao provideBookDao(DatabaseModule module, RoomBookDatabase db) {
        return Preconditions.checkNotNullFromProvides(module.provideBookDao(db));
    }

    @Override
    public BookDao get() {
        return provideBookDao(this.module, this.databaseProvider.get());
    }
}
