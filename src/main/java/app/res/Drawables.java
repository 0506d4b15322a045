/*
 * Exposes three drawable resource ids from the generated R class under shorter names; the private
 * constructor keeps the class from being instantiated.
 */
package app.res;

import dalvezo.alex.bibleforchildren.R;

/** Drawable resources (compile-time constants). */
public final class Drawables {
    public static final int headerEn = R.drawable.header_en;
    public static final int headerRu = R.drawable.header_ru;
    public static final int navigationIcon = R.drawable.ic_navigation;

    private Drawables() {
    }
}
