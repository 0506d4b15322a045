/*
 * Injects a MainActivity's dependencies by assigning its fields directly: the ActivityPresenter
 * goes to presenter and the ChapterStateStore to downloadingManager.
 */
package activities;

import app.presenter.ActivityPresenter;
import app.reader.ChapterStateStore;

import dalvezo.alex.bibleforchildren.view.activity.MainActivity;

public abstract class MainActivityBinder {
    public static void setActivityPresenter(MainActivity instance, ActivityPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Independent of setActivityPresenter, so the two setters may run in either order.
     */
    public static void setChapterDownloadManager(MainActivity instance, ChapterStateStore downloadingManager) {
        instance.downloadingManager = downloadingManager;
    }
}
