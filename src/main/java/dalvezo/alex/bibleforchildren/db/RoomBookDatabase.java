/*
 * Declares the Room database's three DAO accessors and keeps one built instance in a static field,
 * guarded by a lock on the class. Callers go through Companion.getInstance, which builds the
 * database on the first call. Later calls reuse that instance while the application context stays
 * the same.
 */
package dalvezo.alex.bibleforchildren.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.BookDao;
import app.data.BookSource;
import app.data.NoteDao;

/**
 * The book's database: chapters and pages, screenshot records and the selection rectangle. Room
 * builds it from RoomBookDatabase_Impl, found by name beside this class.
 */
public abstract class RoomBookDatabase extends RoomDatabase {
   public static final RoomBookDatabase.Companion Companion = new RoomBookDatabase.Companion();
   private static final String DATABASE_NAME = "bible_for_children.db";
   private static RoomBookDatabase instance;
   // The application the instance was built for: one database per application.
   private static Context instanceContext;

   public abstract BookDao bookDao();

   public abstract BookSource chapterDao();

   public abstract NoteDao noteDao();

   public static final class Companion {
      private Companion() {
      }

      /**
       * The one instance for the context's application. Queries may run on the main thread, where
       * the presenter reads.
       */
      public final RoomBookDatabase getInstance(Context context) {
         Context appContext = context.getApplicationContext();
         synchronized (RoomBookDatabase.class) {
            // The database is rebuilt when none exists yet or the application context differs from
            // the one it was built with. Example: an activity and a service of the same app
            // resolve to one application context, so the second call returns the first call's
            // instance.
            if (instance == null || instanceContext != appContext) {
               instance = Room.databaseBuilder(appContext, RoomBookDatabase.class, DATABASE_NAME)
                       .allowMainThreadQueries()
                       .build();
               instanceContext = appContext;
            }
            return instance;
         }
      }
   }
}
