/*
 * Opens the Room database and hands out its three DAOs. The DAO methods take the database as a
 * parameter so their factories can draw it from a provider.
 */
package di2;

import android.content.Context;

import app.data.BookDao;
import app.data.BookSource;
import app.data.NoteDao;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

public final class DatabaseModule {

    public final RoomBookDatabase provideDatabase(Context context) {
        return RoomBookDatabase.Companion.getInstance(context);
    }

    public final BookDao provideBookDao(RoomBookDatabase db) {
        return db.bookDao();
    }

    /**
     * Returns the chapter DAO under the BookSource type, the type DimensionManagerFactory takes.
     */
    public final BookSource provideChapterDao(RoomBookDatabase db) {
        return db.chapterDao();
    }

    public final NoteDao provideNoteDao(RoomBookDatabase db) {
        return db.noteDao();
    }
}
