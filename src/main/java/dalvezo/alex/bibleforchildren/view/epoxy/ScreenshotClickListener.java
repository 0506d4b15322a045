/*
 * Receives a screenshot click; chapterName gets the joined section title from
 * GalleryFragmentController.
 */
package dalvezo.alex.bibleforchildren.view.epoxy;

import android.view.View;

public interface ScreenshotClickListener {
    void onScreenshotClicked(View clickedImageView, String photoFileName, int chapterId, String chapterName);

}
