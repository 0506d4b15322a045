/*
 * Pairs a chapter list with a page list and gives the pair value semantics. Two Book objects are
 * equal when both lists are equal under List.equals, and toString prints both lists in full.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Book {

    private List<BookChapter> chapters;
    private List<BookPage> bookPages;

    public Book(List<BookChapter> chapters, List<BookPage> bookPages) {
        this.chapters = chapters;
        this.bookPages = bookPages;
    }

    public List<BookPage> getBookPages() {
        return bookPages;
    }

    public List<BookChapter> getChapters() {
        return chapters;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Book)) {
            return false;
        }
        Book other = (Book) o;
        if (!Intrinsics.areEqual(chapters, other.chapters)) {
            return false;
        }
        if (!Intrinsics.areEqual(bookPages, other.bookPages)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the two list hashes as chapters * 31 + pages. Unlike equals, which uses the
     * null-tolerant Intrinsics.areEqual, this dereferences both fields, so it expects both lists
     * to be non-null.
     */
    public int hashCode() {
        return chapters.hashCode() * 31 + bookPages.hashCode();
    }

    public String toString() {
        return "Book(chapters=" + chapters + ", bookPages=" + bookPages + ")";
    }
}
