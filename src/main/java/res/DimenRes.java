/*
 * Exposes one dimension resource id from the generated R class under a shorter name.
 */
package res;

import dalvezo.alex.bibleforchildren.R;

/** Dimension resources (compile-time constants). */
public final class DimenRes {
    public static final int logoCollapsedOffset = R.dimen.logo_collapsed_offset;

    private DimenRes() {
    }
}
