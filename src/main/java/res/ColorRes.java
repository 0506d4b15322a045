/*
 * Exposes five colour resource ids from the generated R class. This class shares its simple name
 * with app.res.ColorRes, so code using both must qualify one by package.
 */
package res;

import dalvezo.alex.bibleforchildren.R;

/** Colour resources (compile-time constants). */
public final class ColorRes {
    public static final int statusBarDark = R.color.status_bar_dark;
    public static final int statusBarLight = R.color.status_bar_light;
    public static final int screenshotOverlay = R.color.screenshot_overlay;
    public static final int downloadingPrimary = R.color.downloading_primary;
    public static final int downloadingSecondary = R.color.downloading_secondary;

    private ColorRes() {
    }
}
