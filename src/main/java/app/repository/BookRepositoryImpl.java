/*
 * Implements BookRepository over a BookDao and fills an empty store on first read with the Book
 * built by the ChapterRepository. Only getAllChapters seeds. The other read methods query the DAO
 * directly, so before that first call they see whatever the DAO already holds. Chapter lookups by
 * number go through the DAO's undownloaded-chapter list.
 */
package app.repository;

import app.data.BookDao;
import app.model.Book;
import app.model.BookChapter;
import app.model.BookChapterWithPages;
import app.model.BookPage;
import ui.ChapterRepository;

import java.util.Iterator;
import java.util.List;

public final class BookRepositoryImpl implements BookRepository {

    private final BookDao dao;
    private final ChapterRepository bookUtils;

    public BookRepositoryImpl(BookDao dao, ChapterRepository bookUtils) {
        this.dao = dao;
        this.bookUtils = bookUtils;
    }

    @Override
    public List<BookChapterWithPages> getAllChapters() {
        // The unlocked read covers the common case. Only an empty result takes the lock.
        List<BookChapterWithPages> chapters = dao.getAllChapters();
        if (chapters.isEmpty()) {
            // Double-checked seeding: the read is repeated inside the lock, so when two threads
            // find the store empty at the same time on this instance, only the first inserts the
            // built book and the second sees its rows.
            synchronized (this) {
                chapters = dao.getAllChapters();
                if (chapters.isEmpty()) {
                    Book book = bookUtils.buildChapterList();
                    // Chapters are inserted before pages, and the final re-read returns the stored
                    // rows rather than the built Book.
                    dao.insertChapters(book.getChapters());
                    dao.insertPages(book.getBookPages());
                    chapters = dao.getAllChapters();
                }
            }
        }
        return chapters;
    }

    @Override
    public void markPageDownloaded(int pageNum) {
        // The same pageNum is passed to both DAO calls, so the chapter update receives the page
        // number as its argument.
        dao.markPageDownloaded(pageNum);
        dao.markChapterDownloaded(pageNum);
    }

    @Override
    public void focusChapter(int chapterId) {
        // The reset runs before the new focus is applied.
        dao.clearFocus();
        dao.focusChapter(chapterId);
    }

    @Override
    public Integer getFirstUndownloadedChapterNumber() {
        // Picks the undownloaded chapter with the smallest number. An empty list gives null, and
        // on a tie the earlier entry is kept because only a strictly smaller number replaces it.
        // For example, chapter numbers 4, 2, 7 yield 2.
        List<BookChapterWithPages> added = dao.getUndownloadedChapters();
        BookChapter nextDownload = null;

        Iterator<BookChapterWithPages> it = added.iterator();
        BookChapterWithPages next = null;
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                int smallestNum = next.getChapter().getNumber();
                do {
                    BookChapterWithPages e = it.next();
                    int currentNum = e.getChapter().getNumber();
                    if (smallestNum > currentNum) {
                        next = e;
                        smallestNum = currentNum;
                    }
                } while (it.hasNext());
            }
        }

        // The null returns cover an empty list and a chapter entry whose chapter is null. The
        // Integer return type is what allows them.
        if (next != null) {
            nextDownload = next.getChapter();
            return nextDownload != null ? nextDownload.getNumber() : null;
        } else {
            return null;
        }

    }

    @Override
    public List<BookPage> getAllPages() {
        return dao.getAllPages();
    }

    @Override
    public BookPage getPage(int pageNum) {
        return dao.getPage(pageNum);
    }

    @Override
    public BookChapterWithPages getChapterWithPages(int chapterNumber) {
        // Only undownloaded chapters are searched, so a downloaded or unknown chapterNumber
        // returns null. The first match wins.
        List<BookChapterWithPages> added = dao.getUndownloadedChapters();
        BookChapterWithPages find = null;
        for (BookChapterWithPages chapter : added) {
            if (chapter.getChapter().getNumber() == chapterNumber) {
                find = chapter;
                break;
            }
        }
        return find;
    }
}
