/*
 * Declares reads, bulk inserts and flag updates over chapters and their pages, covering downloaded
 * and focused state, with untyped List results.
 */
package app.data;

import app.model.BookPage;

import java.util.List;

public interface BookDao {

  List getAllChapters();

  void markChapterDownloaded(int number);

  void clearFocus();

  void focusChapter(int number);

  void markPageDownloaded(int chapterNumber);

  List getUndownloadedChapters();

  void insertPages(List pages);

  void insertChapters(List chapters);

  List getAllPages();

  BookPage getPage(int number);
}
