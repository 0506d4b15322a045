/*
 * Exposes one array resource id from the generated R class under a shorter name.
 */
package res;

import dalvezo.alex.bibleforchildren.R;

// Array resource ids the code reads through this holder.
public final class ArrayResources {
    public static final int chapterTitles = R.array.chapter_titles;

    private ArrayResources() {
    }
}
