package di2;

import app.data.NoteDao;

import p2.b_2;
import p2.d_2;
import p2.e_2;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

/**
 * Supplies db.noteDao() through DatabaseModule. The database is read from databaseProvider on each
 * a() call.
 */
public final class NoteDaoFactory implements b_2<NoteDao> {

    private final DatabaseModule module;

    private final e_2<RoomBookDatabase> databaseProvider;

    private NoteDaoFactory(DatabaseModule module, e_2<RoomBookDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static NoteDaoFactory create(DatabaseModule module, e_2<RoomBookDatabase> databaseProvider) {
        return new NoteDaoFactory(module, databaseProvider);
    }

    /**
     * Static form for callers that already hold the database. The result goes through d_2.d.
     */
    public static NoteDao provideNoteDao(DatabaseModule module, RoomBookDatabase db) {
        return d_2.d(module.provideNoteDao(db));
    }

    @Override
    public NoteDao a() {
        return provideNoteDao(this.module, this.databaseProvider.a());
    }
}
