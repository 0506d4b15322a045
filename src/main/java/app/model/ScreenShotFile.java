/*
 * Records one saved screenshot by file name, chapter name and integer chapter id, all final.
 * Equality and hashing cover all three fields, so the same file name under another chapter counts
 * as a different record.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenShotFile {

    private final String name;

    private final String chapterName;

    private final int chapterId;

    public ScreenShotFile(String name, String chapterName, int chapterId) {
        this.name = name;
        this.chapterName = chapterName;
        this.chapterId = chapterId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScreenShotFile)) {
            return false;
        }
        ScreenShotFile other = (ScreenShotFile) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(chapterName, other.chapterName)) {
            return false;
        }
        if (chapterId != other.chapterId) {
            return false;
        }
        return true;
    }

    /**
     * Computes (name hash * 31 + chapterName hash) * 31 + chapterId. Both strings must be
     * non-null, even though equals tolerates nulls.
     */
    public int hashCode() {
        return (name.hashCode() * 31 + chapterName.hashCode()) * 31 + chapterId;
    }

    public String toString() {
        return "ScreenShotFile(name=" + name + ", chapterName=" + chapterName + ", chapterId=" + chapterId + ")";
    }
}
