package di2;

import app.data.NoteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

/**
 * Supplies db.noteDao() through DatabaseModule. The database is read from databaseProvider on each
 * get() call.
 */
public final class NoteDaoFactory implements Factory<NoteDao> {

    private final DatabaseModule module;

    private final Provider<RoomBookDatabase> databaseProvider;

    private NoteDaoFactory(DatabaseModule module, Provider<RoomBookDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static NoteDaoFactory create(DatabaseModule module, Provider<RoomBookDatabase> databaseProvider) {
        return new NoteDaoFactory(module, databaseProvider);
    }

    /**
     * Static form for callers that already hold the database. The result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static NoteDao provideNoteDao(DatabaseModule module, RoomBookDatabase db) {
        return Preconditions.checkNotNullFromProvides(module.provideNoteDao(db));
    }

    @Override
    public NoteDao get() {
        return provideNoteDao(this.module, this.databaseProvider.get());
    }
}
