/*
 * Writes the chapter state store and the presenter straight into public fields of the navigation
 * fragment; nothing is checked or copied.
 */
package fragments;

import app.presenter.ActivityPresenter;
import app.reader.ChapterStateStore;

import dalvezo.alex.bibleforchildren.view.fragments.ChapterNavFragment;

public abstract class ChapterNavFragmentBinder {
    public static void setChapterDownloadManager(ChapterNavFragment instance, ChapterStateStore downloadingManager) {
        instance.downloadingManager = downloadingManager;
    }

    public static void setActivityPresenterView(ChapterNavFragment instance, ActivityPresenter presenter) {
        instance.presenter = presenter;
    }
}
