/*
 * Supplies what Room needs at run time. createOpenHelper provides the schema, the hooks Room calls
 * on create, open and migration, and the check that a file on disk has the expected columns.
 * createInvalidationTracker names the four watched tables, and clearAllTables empties them. Each
 * DAO accessor builds its implementation once and hands it this database.
 */
package dalvezo.alex.bibleforchildren.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.BookDao;
import app.data.BookDaoImpl;
import app.data.BookSource;
import app.data.BookSourceImpl;
import app.data.NoteDao;
import app.data.NoteDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * RoomBookDatabase as Room generates it: the schema (version 1), its check on open, and one DAO of
 * each kind made on first use.
 */
@SuppressWarnings("unchecked")
public final class RoomBookDatabase_Impl extends RoomBookDatabase {
  // MD5 of the four CREATE TABLE statements below; a changed schema needs a new version.
  private static final String IDENTITY_HASH = "44b2586cf96cfc142398f2e891295ee0";

  /**
   * volatile lets the unlocked read in bookDao see a DAO that another thread published inside the
   * lock.
   */
  private volatile BookDao _bookDao;

  private volatile BookSource _bookSource;

  private volatile NoteDao _noteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The Delegate's 1 is the schema version. The identity hash is passed as both the expected and
    // the legacy hash, so a file whose stored hash matches neither is rejected on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The columns declared NOT NULL here are exactly those the validation below marks notNull;
        // only name and chapterName may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookChapter` (`number` INTEGER NOT NULL, `name` TEXT, `isDownloaded` INTEGER NOT NULL, `hasFocused` INTEGER NOT NULL, PRIMARY KEY(`number`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookPage` (`number` INTEGER NOT NULL, `chapterNumber` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `chapterName` TEXT, PRIMARY KEY(`number`))");
        // ScreenShotFile rows are keyed by file name, so a second record with the same name
        // conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScreenShotFile` (`name` TEXT NOT NULL, `chapterName` TEXT, `chapterId` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Rect` (`id` INTEGER NOT NULL, `left` INTEGER NOT NULL, `top` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table stores the schema hash that Room compares against IDENTITY_HASH on
        // later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `BookChapter`");
        db.execSQL("DROP TABLE IF EXISTS `BookPage`");
        db.execSQL("DROP TABLE IF EXISTS `ScreenShotFile`");
        db.execSQL("DROP TABLE IF EXISTS `Rect`");
        // Reading mCallbacks once means the null check and the loop see the same list; null means
        // no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Storing the open database before the tracker starts and the callbacks run lets those
        // callbacks query through this instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Before a migration, full-text sync triggers are dropped. This schema creates no FTS
        // tables, so the step finds nothing to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives the name, type, notNull flag, place in the primary key (1 for the key,
        // 0 otherwise), default value and origin.
        final HashMap<String, TableInfo.Column> _columnsBookChapter = new HashMap<String, TableInfo.Column>(4);
        _columnsBookChapter.put("number", new TableInfo.Column("number", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookChapter.put("hasFocused", new TableInfo.Column("hasFocused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Tables are checked in this order and the first mismatch is returned at once, so its
        // message names one table only.
        final RoomOpenHelper.ValidationResult _bookChapter = validate(db, "BookChapter", _columnsBookChapter);
        if (!_bookChapter.isValid) {
          return _bookChapter;
        }
        final HashMap<String, TableInfo.Column> _columnsBookPage = new HashMap<String, TableInfo.Column>(4);
        _columnsBookPage.put("number", new TableInfo.Column("number", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPage.put("chapterNumber", new TableInfo.Column("chapterNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPage.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookPage.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _bookPage = validate(db, "BookPage", _columnsBookPage);
        if (!_bookPage.isValid) {
          return _bookPage;
        }
        final HashMap<String, TableInfo.Column> _columnsScreenShotFile = new HashMap<String, TableInfo.Column>(3);
        _columnsScreenShotFile.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenShotFile.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenShotFile.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _screenShotFile = validate(db, "ScreenShotFile", _columnsScreenShotFile);
        if (!_screenShotFile.isValid) {
          return _screenShotFile;
        }
        final HashMap<String, TableInfo.Column> _columnsRect = new HashMap<String, TableInfo.Column>(5);
        _columnsRect.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRect.put("left", new TableInfo.Column("left", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRect.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRect.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRect.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Rect is checked last, so its result, valid or not, becomes the overall result.
        return validate(db, "Rect", _columnsRect);
      }

      // Compares a table as found in the file with the one expected: same columns, no foreign keys
      // and no indices.
      private RoomOpenHelper.ValidationResult validate(final SupportSQLiteDatabase db, final String table,
          final HashMap<String, TableInfo.Column> columns) {
        final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, table);
        // TableInfo equality compares columns, foreign keys and indices, so an extra column, a
        // changed type or a stray index fails here.
        if (!_info.equals(_existing)) {
          // The message starts with the table name and prints the expected and found table
          // descriptions one after the other, so the difference can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, table + ".\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the configuration, which RoomBookDatabase's builder sets to its
    // DATABASE_NAME.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any of these four tables notify the observers registered with the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BookChapter", "BookPage", "ScreenShotFile", "Rect");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction: either every table is emptied, or after a failure
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BookChapter`");
      _db.execSQL("DELETE FROM `BookPage`");
      _db.execSQL("DELETE FROM `ScreenShotFile`");
      _db.execSQL("DELETE FROM `Rect`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run in finally, after the transaction ends, whether or not
      // the deletes succeeded. VACUUM is skipped while an outer transaction is still open, because
      // SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converter classes its implementation needs, so Room can match them
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookDao.class, BookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookSource.class, BookSourceImpl.getRequiredConverters());
    _typeConvertersMap.put(NoteDao.class, NoteDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BookDao bookDao() {
    // This is double-checked locking. The first check skips the lock once a DAO exists; the second
    // stops two threads that both saw null from each building one.
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDaoImpl(this);
        }
        return _bookDao;
      }
    }
  }

  @Override
  public BookSource chapterDao() {
    // Same double-checked pattern as bookDao; the chapterDao accessor returns the BookSource type.
    if (_bookSource != null) {
      return _bookSource;
    } else {
      synchronized(this) {
        if(_bookSource == null) {
          _bookSource = new BookSourceImpl(this);
        }
        return _bookSource;
      }
    }
  }

  @Override
  public NoteDao noteDao() {
    // Same double-checked pattern, for the NoteDao.
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDaoImpl(this);
        }
        return _noteDao;
      }
    }
  }
}
