/*
 * Implements the chapter and page store on a Room database with hand-written SQL over the
 * BookChapter and BookPage tables. The constructor prepares two INSERT OR REPLACE adapters and
 * four reusable UPDATE statements, all tied to the same database. Chapter reads first pass over
 * the chapter cursor to create an empty page list per chapter number. They then hand that map to
 * loadPageChunks to fill it, rewind, and make a second pass that pairs each chapter with its list.
 * Inserts and reads turn booleans into and out of integers through the one BooleanConverter, while
 * the UPDATE statements write 1 and 0 literally.
 */
package app.data;

import androidx.collection.LongSparseArray;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.convert.BooleanConverter;

import app.model.BookChapter;
import app.model.BookChapterWithPages;
import app.model.BookPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chapter queries load their pages with one batched query keyed by chapter number, not one query
 * per chapter. Every write runs inside try/finally, so setTransactionSuccessful() is reached only on
 * success while endTransaction() runs on every path.
 */
@SuppressWarnings("unchecked")
public final class BookDaoImpl implements BookDao {
  /**
   * Every query, statement, adapter and transaction in this class goes through this one database,
   * so the transactions here bracket the adapter and statement work.
   */
  private final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE, so a chapter row that conflicts on a unique or primary key is replaced
   * by the new values instead of failing the insert.
   */
  private final EntityInsertionAdapter chapterInsertAdapter;

  private final EntityInsertionAdapter pageInsertAdapter;

  /**
   * Each SharedSQLiteStatement hands out a reusable compiled statement; every acquire() in the
   * write methods is paired with a release() in their finally blocks.
   */
  private final SharedSQLiteStatement chapterDownloadStatement;

  private final SharedSQLiteStatement pageDownloadStatement;

  private final SharedSQLiteStatement chapterUnfocusStatement;

  private final SharedSQLiteStatement chapterFocusStatement;

  /**
   * Shared by both insert adapters and every read path, so the integers it produces for
   * isDownloaded and hasFocused must be the ones its toBoolean reads back.
   */
  private final BooleanConverter converter = new BooleanConverter();

  public BookDaoImpl(RoomDatabase database) {
    this.database = database;
    // bind() must fill the placeholders in the same order as the column list in createQuery(): 1
    // number, 2 name, 3 isDownloaded, 4 hasFocused; changing one side alone shifts values into the
    // wrong columns.
    this.chapterInsertAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BookChapter` (`number`,`name`,`isDownloaded`,`hasFocused`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        // The untyped overload casts each element, so a list passed to insertChapters that holds
        // anything other than BookChapter fails here with ClassCastException.
        bind(statement, (BookChapter) entity);
      }

      public void bind(SupportSQLiteStatement statement, BookChapter entity) {
        statement.bindLong(1, entity.getNumber());
        // A null name is written as SQL NULL explicitly rather than being handed to bindString.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, converter.fromBoolean(
            entity.isDownloaded()));
        statement.bindLong(4, converter.fromBoolean(
            entity.hasFocused()));
      }
    };
    // Placeholder order here is 1 number, 2 chapterNumber, 3 isDownloaded, 4 chapterName, matching
    // this adapter's own column list, which differs from the chapter adapter's.
    this.pageInsertAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BookPage` (`number`,`chapterNumber`,`isDownloaded`,`chapterName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        // Same cast as the chapter adapter: insertPages accepts only BookPage elements.
        bind(statement, (BookPage) entity);
      }

      public void bind(SupportSQLiteStatement statement, BookPage entity) {
        statement.bindLong(1, entity.getNumber());
        statement.bindLong(2, entity.getChapterNumber());
        statement.bindLong(3, converter.fromBoolean(
            entity.isDownloaded()));
        if (entity.getChapterName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChapterName());
        }
      }
    };
    // One placeholder, bound by markChapterDownloaded; a number with no matching row updates
    // nothing and raises no error.
    this.chapterDownloadStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "UPDATE BookChapter SET isDownloaded = 1 " +
                " WHERE number = ?";
        return query;
      }
    };
    // Filters on chapterNumber, not on the page number, so one execution marks every page of a
    // chapter at once.
    this.pageDownloadStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "UPDATE BookPage SET isDownloaded = 1 " +
                " WHERE chapterNumber = ?";
        return query;
      }
    };
    // Takes no arguments and resets the flag on every chapter row that currently has it set.
    this.chapterUnfocusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "UPDATE BookChapter SET hasFocused = 0 " +
                " WHERE hasFocused = 1";
        return query;
      }
    };
    // Only sets the flag on rows with the bound number; other rows keep whatever hasFocused they
    // had until clearFocus resets them.
    this.chapterFocusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "UPDATE BookChapter SET hasFocused = 1 " +
                " WHERE number = ?";
        return query;
      }
    };
  }

  // Fills the page lists keyed by chapter number, in chunks of at most 999 keys
  private void loadPageChunks(
      final LongSparseArray pages) {
    // An empty map returns before any SQL is built, so no statement with an empty IN () list is
    // ever prepared.
    if (pages.isEmpty()) {
      return;
    }
    // Larger maps are split into chunks of 999 and each chunk recurses once. Each chunk holds the
    // same list objects as the caller's map, so filling a chunk fills the caller's lists. Example:
    // 2500 keys run as chunks of 999, 999 and 502, three queries in all.
    if (pages.size() > 999) {
      LongSparseArray tmpPages = new LongSparseArray(999);
      int _tmpIndex = 0;
      int _limit = pages.size();
      int _containerIndex = 0;
      while(_containerIndex < _limit) {
        tmpPages.put(pages.keyAt(_containerIndex), pages.valueAt(_containerIndex));
        _containerIndex++;
        _tmpIndex++;
        // A full chunk is flushed immediately and a fresh map started, keeping every recursive
        // call at or under 999 keys so it takes the single-query branch.
        if (_tmpIndex == 999) {
          loadPageChunks(tmpPages);
          tmpPages = new LongSparseArray(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the remainder; with an exact multiple such as 1998 keys the counter is 0 here and
      // no extra call is made.
      if (_tmpIndex > 0) {
        loadPageChunks(tmpPages);
      }
      return;
    }
    // Builds one placeholder per key, e.g. three keys give "... WHERE `chapterNumber` IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `number`,`chapterNumber`,`isDownloaded`,`chapterName` FROM `BookPage` WHERE `chapterNumber` IN (");
    final int _inputSize = pages.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // Placeholders are 1-based and bound in the map's key order, one per key, matching the count
    // passed to acquire().
    int _argIndex = 1;
    for (int i = 0; i < pages.size(); i++) {
      final long _item = pages.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // The key column is looked up by name; if it is missing the method returns and every list in
      // the map stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chapterNumber");
      if (_itemKeyIndex == -1) {
        return;
      }

      // These positions follow the column order written in the SELECT above, so reordering that
      // select list means changing these constants too.
      final int _cursorIndexOfNumber = 0;
      final int _cursorIndexOfChapterNumber = 1;
      final int _cursorIndexOfIsDownloaded = 2;
      final int _cursorIndexOfChapterName = 3;
      while (_cursor.moveToNext()) {
        // Each row is appended to the list of its chapterNumber; a row whose key has no list in
        // the map is skipped.
        final ArrayList<BookPage> _tmpRelation = (ArrayList<BookPage>) pages.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final BookPage _item1;
          final int _tmpNumber;
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
          final int _tmpChapterNumber;
          _tmpChapterNumber = _cursor.getInt(_cursorIndexOfChapterNumber);
          final boolean _tmpIsDownloaded;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
          _tmpIsDownloaded = converter.toBoolean(_tmp);
          final String _tmpChapterName;
          // A NULL chapterName is kept as null in the page rather than read as a string.
          if (_cursor.isNull(_cursorIndexOfChapterName)) {
            _tmpChapterName = null;
          } else {
            _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
          }
          _item1 = new BookPage(_tmpNumber,_tmpChapterNumber,_tmpIsDownloaded,_tmpChapterName);
          _tmpRelation.add(_item1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns a new empty list on every call.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List getAllChapters() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookChapter", 0);
    // Room's guard that this blocking read is not made from inside a suspending transaction on the
    // wrong thread; it runs before the query is issued.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      // Maps chapter number to its page list. The first pass creates one empty list per distinct
      // number, and a repeated number reuses the same list.
      final LongSparseArray _collectionPages = new LongSparseArray();
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfHasFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFocused");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfNumber);
        ArrayList<BookPage> _collection = (ArrayList<BookPage>) _collectionPages.get(_tmpKey);
        if (_collection == null) {
          _collection = new ArrayList<BookPage>();
          _collectionPages.put(_tmpKey, _collection);
        }
      }
      // Rewinds to before the first row so the second loop's moveToNext() starts again at row 0;
      // without it the second pass would see no rows and return an empty result.
      _cursor.moveToPosition(-1);
      {
        // All page lists are filled here, before any result object is built, so each
        // BookChapterWithPages gets its complete list.
        loadPageChunks(_collectionPages);
      }
      final List<BookChapterWithPages> _result = new ArrayList<BookChapterWithPages>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookChapterWithPages _item;
        final BookChapter _tmpBookChapter;
        // The chapter object is null only when all four columns are NULL; otherwise it is built,
        // with a NULL name kept as null.
        if (! (_cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIsDownloaded) && _cursor.isNull(_cursorIndexOfHasFocused))) {
          final int _tmpNumber;
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final boolean _tmpIsDownloaded;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
          _tmpIsDownloaded = converter.toBoolean(_tmp);
          final boolean _tmpHasFocused;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasFocused);
          _tmpHasFocused = converter.toBoolean(_tmp_1);
          _tmpBookChapter = new BookChapter(_tmpNumber,_tmpName,_tmpIsDownloaded,_tmpHasFocused);
        }  else  {
          _tmpBookChapter = null;
        }
        final ArrayList<BookPage> _tmpPagesCollection;
        final long _tmpKey_1;
        // The key is read again from the number column to fetch the list that loadPageChunks
        // filled; rows sharing a number therefore share one list object.
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfNumber);
        _tmpPagesCollection = (ArrayList<BookPage>) _collectionPages.get(_tmpKey_1);
        // Falls back to a fresh empty list so the pages field is never null, even if no list was
        // found for this key.
        if (_tmpPagesCollection == null) {
          _item = new BookChapterWithPages(_tmpBookChapter,new ArrayList<BookPage>());
        } else {
          _item = new BookChapterWithPages(_tmpBookChapter,_tmpPagesCollection);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void markChapterDownloaded(int number) {
    // The argument is bound before the transaction starts; the update itself runs inside it.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = chapterDownloadStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, number);
    database.beginTransaction();
    try {
      // setTransactionSuccessful() runs only if executeUpdateDelete() returns normally;
      // endTransaction() and the statement release run on every path.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      chapterDownloadStatement.release(_stmt);
    }
  }

  @Override
  public void clearFocus() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = chapterUnfocusStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      chapterUnfocusStatement.release(_stmt);
    }
  }

  @Override
  public void markPageDownloaded(int chapterNumber) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = pageDownloadStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, chapterNumber);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      pageDownloadStatement.release(_stmt);
    }
  }

  @Override
  public List getUndownloadedChapters() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookChapter " +
            " WHERE isDownloaded = 0", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final LongSparseArray _collectionPages = new LongSparseArray();
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfHasFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFocused");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfNumber);
        ArrayList<BookPage> _collection = (ArrayList<BookPage>) _collectionPages.get(_tmpKey);
        if (_collection == null) {
          _collection = new ArrayList<BookPage>();
          _collectionPages.put(_tmpKey, _collection);
        }
      }
      _cursor.moveToPosition(-1);
      {
        loadPageChunks(_collectionPages);
      }
      final List<BookChapterWithPages> _result = new ArrayList<BookChapterWithPages>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookChapterWithPages _item;
        final BookChapter _tmpBookChapter;
        if (! (_cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIsDownloaded) && _cursor.isNull(_cursorIndexOfHasFocused))) {
          final int _tmpNumber;
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final boolean _tmpIsDownloaded;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
          _tmpIsDownloaded = converter.toBoolean(_tmp);
          final boolean _tmpHasFocused;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasFocused);
          _tmpHasFocused = converter.toBoolean(_tmp_1);
          _tmpBookChapter = new BookChapter(_tmpNumber,_tmpName,_tmpIsDownloaded,_tmpHasFocused);
        }  else  {
          _tmpBookChapter = null;
        }
        final ArrayList<BookPage> _tmpPagesCollection;
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfNumber);
        _tmpPagesCollection = (ArrayList<BookPage>) _collectionPages.get(_tmpKey_1);
        if (_tmpPagesCollection == null) {
          _item = new BookChapterWithPages(_tmpBookChapter,new ArrayList<BookPage>());
        } else {
          _item = new BookChapterWithPages(_tmpBookChapter,_tmpPagesCollection);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertPages(List pages) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All pages go in under one begin/end bracket; if insert() throws, setTransactionSuccessful()
      // is skipped.
      pageInsertAdapter.insert(pages);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertChapters(List chapters) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      chapterInsertAdapter.insert(chapters);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List getAllPages() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookPage", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNumber");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final List<BookPage> _result = new ArrayList<BookPage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookPage _item;
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final int _tmpChapterNumber;
        _tmpChapterNumber = _cursor.getInt(_cursorIndexOfChapterNumber);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = converter.toBoolean(_tmp);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _item = new BookPage(_tmpNumber,_tmpChapterNumber,_tmpIsDownloaded,_tmpChapterName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookPage getPage(int number) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookPage WHERE number = ? LIMIT 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNumber");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final BookPage _result;
      if (_cursor.moveToFirst()) {
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final int _tmpChapterNumber;
        _tmpChapterNumber = _cursor.getInt(_cursorIndexOfChapterNumber);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = converter.toBoolean(_tmp);
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        _result = new BookPage(_tmpNumber,_tmpChapterNumber,_tmpIsDownloaded,_tmpChapterName);
      } else {
        // No matching row yields null, not an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void focusChapter(int number) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = chapterFocusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, number);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      chapterFocusStatement.release(_stmt);
    }
  }
}
