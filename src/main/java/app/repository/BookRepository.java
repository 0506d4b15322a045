/*
 * Declares the book-data operations: reading chapters with their pages, marking a page downloaded,
 * focusing a chapter, finding the next undownloaded chapter number, and fetching pages.
 */
package app.repository;

import app.model.BookChapter;
import app.model.BookChapterWithPages;
import app.model.BookPage;

import java.util.List;

public interface BookRepository {

    List<BookChapterWithPages> getAllChapters();

    void markPageDownloaded(int pageNum);

    void focusChapter(int chapterId);

    Integer getFirstUndownloadedChapterNumber();

    List<BookPage> getAllPages();

    BookPage getPage(int nextPage);

    BookChapterWithPages getChapterWithPages(int chapterNumber);
}
