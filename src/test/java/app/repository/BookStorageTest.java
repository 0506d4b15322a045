/*
 * Tests the book, screenshot and selection repositories over the Room DAOs. The first chapter read
 * seeds all 74 chapters and 239 pages once, with chapter 1 downloaded and focused. Marking a
 * chapter downloaded updates it and its pages and moves the first undownloaded number on, and
 * focus is held by one chapter at a time. Screenshot records filter by chapter index and delete by
 * name, and the selection keeps only its last save and reports an error when none is stored.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.geometry.Rect;
import app.model.BookChapter;
import app.model.BookChapterWithPages;
import app.model.BookPage;
import app.model.ScreenShotFile;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

import di2.DatabaseModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.ChapterRepository;

/**
 * The storage as the app joins it: DatabaseModule's database and DAOs under the repositories, built
 * the way the app's modules build them. Each test has its own application, so its own database.
 */
@RunWith(RobolectricTestRunner.class)
public class BookStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseModule module = new DatabaseModule();
    /**
     * All repositories in a test are built over this one database, so they see each other's
     * writes.
     */
    private final RoomBookDatabase db = module.provideDatabase(context);

    /**
     * A new repository on every call over the same DAO, which shows that stored state outlives the
     * repository object.
     */
    private BookRepository books() {
        return new BookRepositoryImpl(module.provideBookDao(db),
                new ChapterRepository(context, new ImageUrlProvider(context)));
    }

    @Test
    public void firstUseStoresTheWholeBookOnce() {
        BookRepository books = books();
        List<BookChapterWithPages> chapters = books.getAllChapters();

        assertEquals(74, chapters.size());
        List<Integer> pages = new ArrayList<>();
        for (BookChapterWithPages chapter : chapters) {
            BookChapter c = chapter.getChapter();
            // Only chapter 1 starts downloaded and focused.
            assertEquals(c.getNumber() == 1, c.isDownloaded());
            assertEquals(c.getNumber() == 1, c.hasFocused());
            for (BookPage page : chapter.getPagesList()) {
                assertEquals(c.getNumber(), page.getChapterNumber());
                assertEquals(c.getName(), page.getChapterName());
                pages.add(page.getNumber());
            }
        }
        assertEquals("The Creation", chapters.get(0).getChapter().getName().trim());
        assertEquals(5, chapters.get(0).getPagesList().size());
        // The last chapter, 74, starts at page 237, so with 239 pages in all it holds 237 to 239.
        assertEquals(237, chapters.get(73).getPagesList().get(0).getNumber());
        // Every page from 1 to 239 belongs to exactly one chapter, in order.
        assertEquals(239, pages.size());
        // Collected in chapter order, the numbers must run 1, 2, up to 239 with no gap or repeat.
        for (int i = 0; i < pages.size(); i++) {
            assertEquals(i + 1, (int) pages.get(i));
        }

        // A second call reads what is stored: an insert again would have reset the focus to chapter 1.
        books.focusChapter(3);
        // A fresh repository sees chapter 3 as the only focused one, so focusing cleared chapter 1
        // and nothing was seeded again.
        for (BookChapterWithPages chapter : books().getAllChapters()) {
            assertEquals(chapter.getChapter().getNumber() == 3, chapter.getChapter().hasFocused());
        }
        assertEquals(239, books.getAllPages().size());
    }

    @Test
    public void downloadedChapterIsRecordedWithItsPages() {
        BookRepository books = books();
        books.getAllChapters();
        // Chapter 1 is downloaded at first use, so 2 is the first one left; it has three pages, 6
        // to 8, page 7 among them.
        assertEquals(Integer.valueOf(2), books.getFirstUndownloadedChapterNumber());
        assertEquals(3, books.getChapterWithPages(2).getPagesList().size());
        assertFalse(books.getPage(7).isDownloaded());

        // markPageDownloaded takes a chapter number here and marks chapter 2 and all its pages.
        books.markPageDownloaded(2);

        assertEquals(Integer.valueOf(3), books.getFirstUndownloadedChapterNumber());
        // Once chapter 2 is downloaded, getChapterWithPages returns null for it.
        assertNull(books.getChapterWithPages(2));
        for (BookChapterWithPages chapter : books.getAllChapters()) {
            int number = chapter.getChapter().getNumber();
            // Chapters 1 and 2, and exactly their pages, are now downloaded.
            assertEquals(number <= 2, chapter.getChapter().isDownloaded());
            for (BookPage page : chapter.getPagesList()) {
                assertEquals(number <= 2, page.isDownloaded());
            }
        }

        // Focusing 2 and then 4 leaves only 4 focused.
        books.focusChapter(2);
        books.focusChapter(4);
        List<Integer> focused = new ArrayList<>();
        for (BookChapterWithPages chapter : books.getAllChapters()) {
            if (chapter.getChapter().hasFocused()) {
                focused.add(chapter.getChapter().getNumber());
            }
        }
        assertEquals(List.of(4), focused);
    }

    @Test
    public void screenshotRecordsAreKeptByChapterAndDeletedByName() {
        ScreenShotRepository shots = new ScreenShotRepositoryImpl(module.provideNoteDao(db));
        assertTrue(shots.getAll().isEmpty());

        // The third argument is the chapter index; getByChapter filters on it and returns b then
        // c, the order inserted here.
        shots.insert("a.png", "The Creation", 0);
        shots.insert("b.png", "Adam and Eve", 1);
        shots.insert("c.png", "Adam and Eve", 1);

        assertEquals(3, shots.getAll().size());
        assertEquals(List.of(new ScreenShotFile("b.png", "Adam and Eve", 1),
                new ScreenShotFile("c.png", "Adam and Eve", 1)), shots.getByChapter(1));

        // Deleting by name removes just that record and keeps the others in order.
        shots.deleteByName("b.png");
        assertEquals(List.of(new ScreenShotFile("a.png", "The Creation", 0),
                new ScreenShotFile("c.png", "Adam and Eve", 1)), shots.getAll());
    }

    @Test
    public void selectionRectangleIsSavedReplacedAndCleared() {
        DimensionsRepository selection = new DimensionsRepositoryImpl(module.provideChapterDao(db));
        // ReaderPresenter ignores this error by its message.
        selection.get().test().assertError(e -> e.getMessage().startsWith("Query returned empty result"));

        // The second save replaces the first, so only one rectangle is kept.
        selection.save(new Rect(1, 2, 3, 4));
        selection.save(new Rect(10, 20, 30, 40));
        Rect rect = selection.get().blockingGet();
        // Rect(10, 20, 30, 40) reads back as width 40 and height 30, so its third argument is the
        // height and its fourth the width.
        assertEquals(List.of(10, 20, 40, 30),
                List.of(rect.getLeft(), rect.getTop(), rect.getWidth(), rect.getHeight()));

        // After clear, reading fails again, as it did with nothing stored.
        selection.clear();
        selection.get().test().assertError(e -> e.getMessage().startsWith("Query returned empty result"));
    }
}
