package app.fragment;

/**
 * The page pager as the presenter drives it. PageFragmentImpl implements it.
 */
public interface PageFragmentView {
    /** Moves the pager to the first page of the given chapter. */
    void showChapter(int chapterNumber);

    /** Builds the pager again at its current item. */
    void recreatePager();

    /** Gives the pager's adapter the pages as they are stored now. */
    void updatePages();
}
