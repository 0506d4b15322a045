/*
 * Exposes the app theme's style id from the generated R class under a shorter name.
 */
package app.res;

import dalvezo.alex.bibleforchildren.R;

/** Style resources (compile-time constants). */
public final class Styles {
    public static final int appTheme = R.style.AppTheme;

    private Styles() {
    }
}
