package app.activity;

import page.PageItem;

import android.view.View;

import java.io.File;
import java.util.List;

public interface FileBrowserView extends ActivityHost {
    void clearSelection();

    void goBack();

    View getRootView2();

    void hideEmptyState();

    void hideError();

    void hideProgress();

    void openFile(File file);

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
     * The list's element type is left open, so implementations must accept whatever the caller
     * passes.
     */
    void showFiles(List<?> files);

    void showFilterMenu();

    void showItemDetails(PageItem item);

    void showProgress();
}
