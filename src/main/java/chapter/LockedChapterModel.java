/*
 * Reuses all of ChapterModel's setters, binding and equality, and changes only the inflated
 * layout.
 */
package chapter;

import dalvezo.alex.bibleforchildren.R;

/**
 * A chapter not downloaded yet in the drawer list (layout item_chapter_locked): its name beside a
 * lock; a tap asks for it.
 */
public class LockedChapterModel extends ChapterModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_chapter_locked;
    }
}
