/*
 * Extends BaseView with a single refresh callback that implementers must provide.
 */
package app.activity;

import base.BaseView;

public interface ActivityHost extends BaseView {
    void refresh();
}
