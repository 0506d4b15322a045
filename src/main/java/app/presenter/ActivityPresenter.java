/*
 * Declares every operation that the reader's callers need from its presenter. These cover
 * attaching and disposing views, lifecycle and menu handling, chapter and page navigation, the
 * download toggle, the rating answers, and the screenshot flow from capture to saving or sharing.
 * The interface holds no state; each call's behaviour lives in the implementing class.
 */
package app.presenter;

import android.graphics.Bitmap;

import app.fragment.PageFragmentView;
import app.model.BookChapterWithPages;

import java.util.List;

import kotlin.Pair;

/**
 * The reader's presenter as the activity, the page fragment, the chapter navigation and the
 * screenshot popup see it. ReaderPresenter implements it.
 */
public interface ActivityPresenter {
    void attach(Object viewHolder);

    void attachFragment(PageFragmentView fragment);

    void dispose();

    void onResume();

    boolean onMenuItemSelected(int itemId);

    void onModeReset();

    /**
     * The pair carries a chapter name first and an integer second.
     */
    void onChapterLoaded(Pair<String, Integer> chapterInfo);

    void onChapterSelected(String chapterName, int index);

    void updateFragmentPage(int position);

    void savePagePosition(int index);

    void onPageChanged(int position);

    int getSavedPagePosition();

    int getChapterIndex();

    String getChapterName();

    void refreshChapterName();

    List<BookChapterWithPages> getChapterList();

    void onDownloadToggle();

    void saveAppRated();

    void saveLowRating();

    void onScreenshotFinished();

    Bitmap getScreenshotBitmap();

    void saveScreenshot();

    void shareScreenshot();

    void refreshView();

    void showProgress();
}
