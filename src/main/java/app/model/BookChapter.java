/*
 * Describes one chapter by number and name, plus two flags, isDownloaded and hasFocused, which are
 * set only through the constructor. Equality compares all four fields, so two objects for the same
 * chapter number with different flag values are not equal.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BookChapter {

    private final int number;

    private final String name;

    private boolean isDownloaded;

    private boolean hasFocused;

    public BookChapter(int number, String name, boolean isDownloaded, boolean hasFocused) {
        this.number = number;
        this.name = name;
        this.isDownloaded = isDownloaded;
        this.hasFocused = hasFocused;
    }

    public boolean hasFocused() {
        return hasFocused;
    }

    public String getName() {
        return name;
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
        if (!(o instanceof BookChapter)) {
            return false;
        }
        BookChapter other = (BookChapter) o;
        if (number != other.number) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (isDownloaded != other.isDownloaded) {
            return false;
        }
        if (hasFocused != other.hasFocused) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and Boolean.hashCode adds 1231 for
     * true and 1237 for false. For example, number 1, downloaded and not focused gives ((31 + name
     * hash) * 31 + 1231) * 31 + 1237. Name must be non-null here, while equals accepts null names.
     */
    public int hashCode() {
        return ((number * 31 + name.hashCode()) * 31 + Boolean.hashCode(isDownloaded)) * 31 + Boolean.hashCode(hasFocused);
    }

    public String toString() {
        return "BookChapter(number=" + number + ", name=" + name + ", isDownloaded=" + isDownloaded + ", hasFocused=" + hasFocused + ")";
    }
}
