/*
 * Reads and writes the selection rectangle through a RoomDatabase. The insert adapter and delete
 * statement are built once in the constructor and reused by every call. save and clear each run in
 * their own transaction on the calling thread, while get waits to query until its Single is
 * subscribed. After clear, get fails until the next save.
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

import io.reactivex.Single;

import app.geometry.Rect;

import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The one selection rectangle, kept in the table Rect as the single row with id 0. Written the way
 * Room generates a DAO; get() reads when subscribed and, like Room's Single queries, ends in an
 * error when nothing is stored.
 */
public final class BookSourceImpl implements BookSource {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Rect> rectInsertAdapter;

  private final SharedSQLiteStatement rectClearStatement;

  public BookSourceImpl(RoomDatabase database) {
    this.database = database;
    this.rectInsertAdapter = new EntityInsertionAdapter<Rect>(database) {
      @Override
      public String createQuery() {
        // The fixed id makes every save replace the rectangle saved before.
        return "INSERT OR REPLACE INTO `Rect` (`id`,`left`,`top`,`width`,`height`) VALUES (0,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Rect entity) {
        // The int values are widened to long for SQLite, and placeholders 1 to 4 follow the column
        // list left, top, width, height.
        statement.bindLong(1, entity.getLeft());
        statement.bindLong(2, entity.getTop());
        statement.bindLong(3, entity.getWidth());
        statement.bindLong(4, entity.getHeight());
      }
    };
    this.rectClearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Rect`";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(Rect rect) {
    database.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back, so the rectangle stored before stays in place.
    database.beginTransaction();
    try {
      rectInsertAdapter.insert(rect);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<Rect> get() {
    // fromCallable runs the query on each subscription, on whatever thread the subscriber uses, so
    // every subscription sees the latest save.
    return Single.fromCallable(() -> {
      final String _sql = "SELECT `left`,`top`,`width`,`height` FROM `Rect` LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
        // Columns are looked up by name, so the order in the SELECT need not match the constructor
        // order below.
        final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
        final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        if (!_cursor.moveToFirst()) {
          // Room's EmptyResultSetException message: callers match on its beginning.
          throw new NoSuchElementException("Query returned empty result set: " + _sql);
        }
        // Rect takes height before width, so the height column is read third; swapping these two
        // would transpose the rectangle, turning 300 by 100 into 100 by 300.
        return new Rect(_cursor.getInt(_cursorIndexOfLeft), _cursor.getInt(_cursorIndexOfTop),
            _cursor.getInt(_cursorIndexOfHeight), _cursor.getInt(_cursorIndexOfWidth));
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only in finally, after endTransaction, so the
    // statement returns to its shared slot whether or not the delete succeeded.
    final SupportSQLiteStatement _stmt = rectClearStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      rectClearStatement.release(_stmt);
    }
  }
}
