/*
 * Exposes two colour resource ids from the generated R class under shorter names.
 */
package app.res;

import dalvezo.alex.bibleforchildren.R;

/** Colour resources (compile-time constants). */
public final class ColorRes {
    public static final int primary = R.color.primary;
    public static final int secondary = R.color.secondary;

    private ColorRes() {
    }
}
