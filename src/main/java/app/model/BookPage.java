/*
 * Describes one page by its own number and by the number and name of the chapter it belongs to,
 * plus a final downloaded flag. The chapter name is held as a plain string next to chapterNumber,
 * and the two are not checked against each other. All four fields take part in equality.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BookPage {

    private final int number;

    private final int chapterNumber;

    private final boolean isDownloaded;

    private final String chapterName;

    /**
     * Every field is final, so a page whose downloaded state changes must be represented by a new
     * BookPage.
     */
    public BookPage(int number, int chapterNumber, boolean isDownloaded, String chapterName) {
        this.number = number;
        this.chapterNumber = chapterNumber;
        this.isDownloaded = isDownloaded;
        this.chapterName = chapterName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public int getNumber() {
        return number;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookPage)) {
            return false;
        }
        BookPage other = (BookPage) o;
        if (number != other.number) {
            return false;
        }
        if (chapterNumber != other.chapterNumber) {
            return false;
        }
        if (isDownloaded != other.isDownloaded) {
            return false;
        }
        if (!Intrinsics.areEqual(chapterName, other.chapterName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes in field order: ((number * 31 + chapterNumber) * 31 + flag hash) * 31 + name
        // hash. For example, page 3 of chapter 1, not downloaded, gives ((93 + 1) * 31 + 1237) *
        // 31 + name hash. chapterName must be non-null here.
        return ((number * 31 + chapterNumber) * 31 + Boolean.hashCode(isDownloaded)) * 31 + chapterName.hashCode();
    }

    public String toString() {
        return "BookPage(number=" + number + ", chapterNumber=" + chapterNumber + ", isDownloaded=" + isDownloaded + ", chapterName=" + chapterName + ")";
    }
}
