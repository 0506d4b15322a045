/*
 * Scales dp by the system display density and rounds, e.g. 10 dp at density 2.75 gives 27.5,
 * rounded to 28.
 */
package ui;

import android.content.res.Resources;

public abstract class DimensionUtils {
    /** Density-independent pixels to pixels on this device's screen, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
