/*
 * Stores and reads screenshot records through a RoomDatabase. The insert adapter and delete
 * statement are built once in the constructor and reused. getAll and getByChapter each acquire a
 * pooled query, bind its argument and hand it to the private query helper, which turns the rows
 * into ScreenShotFile objects. Every method runs synchronously on the calling thread.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ScreenShotFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screenshot records in the table ScreenShotFile, keyed by file name. Written the way Room generates
 * a DAO: every write runs inside a transaction that is marked successful only when it completes.
 */
public final class NoteDaoImpl implements NoteDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ScreenShotFile> screenShotInsertAdapter;

  private final SharedSQLiteStatement deleteByNameStatement;

  public NoteDaoImpl(RoomDatabase database) {
    this.database = database;
    this.screenShotInsertAdapter = new EntityInsertionAdapter<ScreenShotFile>(database) {
      @Override
      public String createQuery() {
        // A file saved again under the same name replaces its record.
        return "INSERT OR REPLACE INTO `ScreenShotFile` (`name`,`chapterName`,`chapterId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScreenShotFile entity) {
        statement.bindString(1, entity.getName());
        // chapterName may be null and is then stored as SQL NULL, which query reads back as null.
        if (entity.getChapterName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChapterName());
        }
        statement.bindLong(3, entity.getChapterId());
      }
    };
    this.deleteByNameStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM ScreenShotFile WHERE name = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(ScreenShotFile file) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If the insert throws, the transaction is never marked successful and endTransaction rolls
      // it back.
      screenShotInsertAdapter.insert(file);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<ScreenShotFile> getAll() {
    // The second argument to acquire is the number of placeholders: 0 here, 1 in getByChapter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScreenShotFile", 0);
    return query(_statement);
  }

  @Override
  public List<ScreenShotFile> getByChapter(int chapterId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScreenShotFile WHERE chapterId = ?", 1);
    // Binds the chapter to the only placeholder before query runs it; for chapterId 3, only rows
    // with chapterId 3 come back, or an empty list if there are none.
    _statement.bindLong(1, chapterId);
    return query(_statement);
  }

  @Override
  public void deleteByName(String name) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByNameStatement.acquire();
    // The name is bound before the transaction starts; every row with exactly that name is
    // removed, and a name with no row deletes nothing without error.
    _stmt.bindString(1, name);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction, so the shared statement is free for the next delete even
      // when this one threw.
      deleteByNameStatement.release(_stmt);
    }
  }

  // Reads every row of the query into records and releases the query on every path.
  private List<ScreenShotFile> query(RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      // Sized from the row count, so the list does not grow while rows are added; an empty table
      // gives an empty list, never null.
      final List<ScreenShotFile> _result = new ArrayList<ScreenShotFile>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, the first one
      // included.
      while (_cursor.moveToNext()) {
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _result.add(new ScreenShotFile(_cursor.getString(_cursorIndexOfName), _tmpChapterName,
            _cursor.getInt(_cursorIndexOfChapterId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
