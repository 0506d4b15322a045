/*
 * Writes the presenter straight into the page fragment's public field, replacing any earlier one.
 */
package fragments;

import app.presenter.ActivityPresenter;

import dalvezo.alex.bibleforchildren.view.fragments.PageFragmentImpl;

public abstract class PageFragmentImplBinder {
    public static void setActivityPresenter(PageFragmentImpl instance, ActivityPresenter presenter) {
        instance.presenter = presenter;
    }
}
