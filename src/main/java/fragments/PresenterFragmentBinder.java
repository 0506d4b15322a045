/*
 * Writes the presenter into the popup dialog fragment's public field, with no null check.
 */
package fragments;

import app.dialog.PopupDialogFragment;
import app.presenter.ActivityPresenter;

public abstract class PresenterFragmentBinder {
    public static void setActivityPresenter(PopupDialogFragment instance, ActivityPresenter presenter) {
        instance.presenter = presenter;
    }
}
