/*
 * Exposes four layout resource ids from the generated R class; three keep the snake_case of their
 * resource names, while the dialog layout gets a camelCase name.
 */
package app.res;

import dalvezo.alex.bibleforchildren.R;

/** Layout resources (compile-time constants). */
public final class LayoutRes {
    public static final int item_image_pager = R.layout.item_image_pager;
    public static final int item_settings = R.layout.item_settings;
    public static final int item_settings_hidden = R.layout.item_settings_hidden;
    public static final int dialogRating = R.layout.dialog_rating;

    private LayoutRes() {
    }
}
