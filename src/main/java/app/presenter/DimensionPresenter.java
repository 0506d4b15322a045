/*
 * Declares three calls: attach a view holder, pass each changed box, and dispose.
 */
package app.presenter;

import app.geometry.Box;

/**
 * Turns the box drawn on the screenshot screen into the stored selection. SelectionPresenter
 * implements it.
 */
public interface DimensionPresenter {
    void onSelectionChanged(Box box);

    void attach(Object viewHolder);

    void dispose();
}
