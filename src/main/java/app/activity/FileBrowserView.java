package app.activity;

import android.view.View;

import app.model.BookChapterWithPages;

import java.io.File;
import java.util.List;

import kotlin.Pair;

public interface FileBrowserView extends ActivityHost {
    void clearSelection();

    void goBack();

    View getRootView();

    void hideEmptyState();

    void hideError();

    void hideProgress();

    void shareFile(File file);

    void openFolder();

    void refreshList();

    void selectAll();

    /**
     * Takes a plain int. The accepted values are not defined here.
     */
    void setSortOrder(int sortOrder);

    void setTitle(String title);

    void setViewMode(int viewMode);

    void showEmptyState();

    void showError();

    /**
     * Receives the chapter list again after a chapter has been downloaded.
     */
    void showChapters(List<BookChapterWithPages> chapters);

    void showFilterMenu();

    /**
     * The loaded chapter: its name and its index.
     */
    void showChapterInfo(Pair<String, Integer> chapterInfo);

    void showProgress();
}
