/*
 * Bundles one BookChapter with its list of BookPage entries. Equality requires an equal chapter,
 * all four of its fields included, and an equal page list, so a change to a downloaded flag breaks
 * equality.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BookChapterWithPages {

    private BookChapter chapter;

    private List<BookPage> pagesList;

    public BookChapterWithPages(BookChapter chapter, List<BookPage> pagesList) {
        this.chapter = chapter;
        this.pagesList = pagesList;
    }

    public BookChapter getChapter() {
        return chapter;
    }

    public List<BookPage> getPagesList() {
        return pagesList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookChapterWithPages)) {
            return false;
        }
        BookChapterWithPages other = (BookChapterWithPages) o;
        if (!Intrinsics.areEqual(chapter, other.chapter)) {
            return false;
        }
        if (!Intrinsics.areEqual(pagesList, other.pagesList)) {
            return false;
        }
        return true;
    }

    /**
     * Returns chapter hash * 31 + list hash. Both fields must be non-null here, although equals
     * compares them null-safely.
     */
    public int hashCode() {
        return chapter.hashCode() * 31 + pagesList.hashCode();
    }

    public String toString() {
        return "BookChapterWithPages(chapter=" + chapter + ", pagesList=" + pagesList + ")";
    }
}
