package app.data;

import N.g_2;
import N.l_2;
import N.n_2;

import R.k_2;

import android.database.Cursor;

import androidx.room.q_2;

import app.convert.BooleanConverter;

import app.model.BookChapter;
import app.model.BookChapterWithPages;
import app.model.BookPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chapter queries load their pages with one batched query keyed by chapter number, not one query
 * per chapter. Every write runs inside try/finally, so A() is reached only on success while i()
 * runs on every path.
 */
@SuppressWarnings("unchecked")
public final class BookDaoImpl implements BookDao {
  private final q_2 database;

  private final g_2 chapterInsertAdapter;

  private final g_2 pageInsertAdapter;

  private final n_2 chapterDownloadStatement;

  private final n_2 pageDownloadStatement;

  private final n_2 chapterUnfocusStatement;

  private final n_2 chapterFocusStatement;

  private final BooleanConverter converter = new BooleanConverter();

  public BookDaoImpl(q_2 database) {
    this.database = database;
    this.chapterInsertAdapter = new g_2(database) {
      @Override
      public String d() {
        // OR REPLACE: a row that conflicts on a unique key is deleted and rewritten, so inserting
        // a chapter again resets its download and focus flags to the entity's values.
        return "INSERT OR REPLACE INTO `BookChapter` (`number`,`name`,`isDownloaded`,`hasFocused`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(k_2 statement, Object entity) {
        bind(statement, (BookChapter) entity);
      }

      public void bind(k_2 statement, BookChapter entity) {
        statement.G(1, entity.getNumber());
        if (entity.getName() == null) {
          statement.S(2);
        } else {
          statement.F(2, entity.getName());
        }
        statement.G(3, converter.fromBoolean(
            entity.isDownloaded()));
        statement.G(4, converter.fromBoolean(
            entity.hasFocused()));
      }
    };
    this.pageInsertAdapter = new g_2(database) {
      @Override
      public String d() {
        // Same replace rule for pages: a conflicting page row is overwritten in full, including
        // isDownloaded.
        return "INSERT OR REPLACE INTO `BookPage` (`number`,`chapterNumber`,`isDownloaded`,`chapterName`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(k_2 statement, Object entity) {
        bind(statement, (BookPage) entity);
      }

      public void bind(k_2 statement, BookPage entity) {
        statement.G(1, entity.getNumber());
        statement.G(2, entity.getChapterNumber());
        statement.G(3, converter.fromBoolean(
            entity.isDownloaded()));
        if (entity.getChapterName() == null) {
          statement.S(4);
        } else {
          statement.F(4, entity.getChapterName());
        }
      }
    };
    this.chapterDownloadStatement = new n_2(database) {
      @Override
      public String d() {
        final String query = "UPDATE BookChapter SET isDownloaded = 1 " +
                " WHERE number = ?";
        return query;
      }
    };
    this.pageDownloadStatement = new n_2(database) {
      @Override
      public String d() {
        // Updates every page of the chapter, not a single page; the bound value is a chapter
        // number.
        final String query = "UPDATE BookPage SET isDownloaded = 1 " +
                " WHERE chapterNumber = ?";
        return query;
      }
    };
    this.chapterUnfocusStatement = new n_2(database) {
      @Override
      public String d() {
        // Clears every focused chapter at once.
        final String query = "UPDATE BookChapter SET hasFocused = 0 " +
                " WHERE hasFocused = 1";
        return query;
      }
    };
    this.chapterFocusStatement = new n_2(database) {
      @Override
      public String d() {
        // Sets only the given chapter; others stay focused unless clearFocus runs first.
        final String query = "UPDATE BookChapter SET hasFocused = 1 " +
                " WHERE number = ?";
        return query;
      }
    };
  }

  // Fills the page lists keyed by chapter number, in chunks of at most 999 keys
  private void loadPageChunks(
      final l.d_2 pages) {
    if (pages.k()) {
      return;
    }
    // 999 is SQLite's long-standing default cap on bound parameters per statement. Larger maps are
    // split: for example 2500 keys run as 999, 999 and 502. Each part holds at most 999 keys, so
    // the recursion is one level deep.
    if (pages.p() > 999) {
      l.d_2 tmpPages = new l.d_2(999);
      int _tmpIndex = 0;
      int _limit = pages.p();
      int _containerIndex = 0;
      while(_containerIndex < _limit) {
        tmpPages.m(pages.l(_containerIndex), pages.q(_containerIndex));
        _containerIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadPageChunks(tmpPages);
          tmpPages = new l.d_2(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; without this, the keys left after the last full 999 would
      // get no pages.
      if (_tmpIndex > 0) {
        loadPageChunks(tmpPages);
      }
      return;
    }
    final StringBuilder _stringBuilder = P.f_2.b();
    _stringBuilder.append("SELECT `number`,`chapterNumber`,`isDownloaded`,`chapterName` FROM `BookPage` WHERE `chapterNumber` IN (");
    final int _inputSize = pages.p();
    P.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key; argument indices start at 1.
    final l_2 _stmt = l_2.k(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < pages.p(); i++) {
      final long _item = pages.l(i);
      _stmt.G(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = P.c_2.b(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = P.b_2.d(_cursor, "chapterNumber");
      // If the key column is absent, returns with the lists unfilled; finally still closes the
      // cursor.
      if (_itemKeyIndex == -1) {
        return;
      }

      // Fixed positions follow the column order in the SELECT built above; change both together.
      final int _cursorIndexOfNumber = 0;
      final int _cursorIndexOfChapterNumber = 1;
      final int _cursorIndexOfIsDownloaded = 2;
      final int _cursorIndexOfChapterName = 3;
      while (_cursor.moveToNext()) {
        // Rows are appended to the lists already held in the map, so the caller sees them without
        // a return value. Rows whose key has no list are dropped.
        final ArrayList<BookPage> _tmpRelation = (ArrayList<BookPage>) pages.h(_cursor.getLong(_itemKeyIndex));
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

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List getAllChapters() {
    final l_2 _statement = l_2.k("SELECT * FROM BookChapter", 0);
    database.d();
    final Cursor _cursor = P.c_2.b(database, _statement, true, null);
    try {
      final l.d_2 _collectionPages = new l.d_2();
      final int _cursorIndexOfNumber = P.b_2.e(_cursor, "number");
      final int _cursorIndexOfName = P.b_2.e(_cursor, "name");
      final int _cursorIndexOfIsDownloaded = P.b_2.e(_cursor, "isDownloaded");
      final int _cursorIndexOfHasFocused = P.b_2.e(_cursor, "hasFocused");
      // First pass only collects chapter numbers, one empty list per distinct number.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfNumber);
        ArrayList<BookPage> _collection = (ArrayList<BookPage>) _collectionPages.h(_tmpKey);
        if (_collection == null) {
          _collection = new ArrayList<BookPage>();
          _collectionPages.m(_tmpKey, _collection);
        }
      }
      // Rewinds to before the first row so the second pass starts at row 0.
      _cursor.moveToPosition(-1);
      {
        // One batched page query for all collected chapters, run before the second pass reads the
        // lists.
        loadPageChunks(_collectionPages);
      }
      final List<BookChapterWithPages> _result = new ArrayList<BookChapterWithPages>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookChapterWithPages _item;
        final BookChapter _tmpBookChapter;
        // Builds a null chapter only when all four columns are null.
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
        _tmpPagesCollection = (ArrayList<BookPage>) _collectionPages.h(_tmpKey_1);
        // A chapter with no list still gets an empty page list, never null.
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
      // Runs on every path, after the cursor is closed.
      _statement.O();
    }
  }

  @Override
  public void markChapterDownloaded(int number) {
    database.d();
    final k_2 _stmt = chapterDownloadStatement.a();
    int _argIndex = 1;
    _stmt.G(_argIndex, number);
    database.e();
    try {
      // A() runs only if K() returns normally; i() and the statement release run on every path.
      _stmt.K();
      database.A();
    } finally {
      database.i();
      chapterDownloadStatement.f(_stmt);
    }
  }

  @Override
  public void clearFocus() {
    database.d();
    final k_2 _stmt = chapterUnfocusStatement.a();
    database.e();
    try {
      _stmt.K();
      database.A();
    } finally {
      database.i();
      chapterUnfocusStatement.f(_stmt);
    }
  }

  @Override
  public void markPageDownloaded(int chapterNumber) {
    database.d();
    final k_2 _stmt = pageDownloadStatement.a();
    int _argIndex = 1;
    _stmt.G(_argIndex, chapterNumber);
    database.e();
    try {
      _stmt.K();
      database.A();
    } finally {
      database.i();
      pageDownloadStatement.f(_stmt);
    }
  }

  @Override
  public List getUndownloadedChapters() {
    // Same two-pass shape as getAllChapters; the pages attached are all pages of each chapter,
    // downloaded or not.
    final l_2 _statement = l_2.k("SELECT * FROM BookChapter " +
            " WHERE isDownloaded = 0", 0);
    database.d();
    final Cursor _cursor = P.c_2.b(database, _statement, true, null);
    try {
      final l.d_2 _collectionPages = new l.d_2();
      final int _cursorIndexOfNumber = P.b_2.e(_cursor, "number");
      final int _cursorIndexOfName = P.b_2.e(_cursor, "name");
      final int _cursorIndexOfIsDownloaded = P.b_2.e(_cursor, "isDownloaded");
      final int _cursorIndexOfHasFocused = P.b_2.e(_cursor, "hasFocused");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfNumber);
        ArrayList<BookPage> _collection = (ArrayList<BookPage>) _collectionPages.h(_tmpKey);
        if (_collection == null) {
          _collection = new ArrayList<BookPage>();
          _collectionPages.m(_tmpKey, _collection);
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
        _tmpPagesCollection = (ArrayList<BookPage>) _collectionPages.h(_tmpKey_1);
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
      _statement.O();
    }
  }

  @Override
  public void insertPages(List pages) {
    database.d();
    database.e();
    try {
      // All pages go in under one e()/i() bracket; if h() throws, A() is skipped.
      pageInsertAdapter.h(pages);
      database.A();
    } finally {
      database.i();
    }
  }

  @Override
  public void insertChapters(List chapters) {
    database.d();
    database.e();
    try {
      chapterInsertAdapter.h(chapters);
      database.A();
    } finally {
      database.i();
    }
  }

  @Override
  public List getAllPages() {
    final l_2 _statement = l_2.k("SELECT * FROM BookPage", 0);
    database.d();
    final Cursor _cursor = P.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = P.b_2.e(_cursor, "number");
      final int _cursorIndexOfChapterNumber = P.b_2.e(_cursor, "chapterNumber");
      final int _cursorIndexOfIsDownloaded = P.b_2.e(_cursor, "isDownloaded");
      final int _cursorIndexOfChapterName = P.b_2.e(_cursor, "chapterName");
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
      _statement.O();
    }
  }

  @Override
  public BookPage getPage(int number) {
    // Returns null when no page has this number; with several matches, which one comes back is
    // unspecified without ORDER BY.
    final l_2 _statement = l_2.k("SELECT * FROM BookPage WHERE number = ? LIMIT 1", 1);
    int _argIndex = 1;
    _statement.G(_argIndex, number);
    database.d();
    final Cursor _cursor = P.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = P.b_2.e(_cursor, "number");
      final int _cursorIndexOfChapterNumber = P.b_2.e(_cursor, "chapterNumber");
      final int _cursorIndexOfIsDownloaded = P.b_2.e(_cursor, "isDownloaded");
      final int _cursorIndexOfChapterName = P.b_2.e(_cursor, "chapterName");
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.O();
    }
  }

  @Override
  public void focusChapter(int number) {
    database.d();
    final k_2 _stmt = chapterFocusStatement.a();
    int _argIndex = 1;
    _stmt.G(_argIndex, number);
    database.e();
    try {
      _stmt.K();
      database.A();
    } finally {
      database.i();
      chapterFocusStatement.f(_stmt);
    }
  }
}
