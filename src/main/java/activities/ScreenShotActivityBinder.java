/*
 * Injects a DimensionPresenter into a ScreenShotActivity by assigning its presenter field
 * directly.
 */
package activities;

import app.presenter.DimensionPresenter;

import dalvezo.alex.bibleforchildren.view.activity.ScreenShotActivity;

public abstract class ScreenShotActivityBinder {
    public static void setDimensionPresenter(ScreenShotActivity instance, DimensionPresenter presenter) {
        instance.presenter = presenter;
    }
}
