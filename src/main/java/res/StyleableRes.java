/*
 * Re-exports the styleable arrays and attribute indexes of LogoBehavior and DownloadingView from
 * the generated R class.
 */
package res;

import dalvezo.alex.bibleforchildren.R;

/** The app's declare-styleables: attribute arrays and their indexes. */
public final class StyleableRes {
    /**
     * The int[] is what obtainStyledAttributes takes; the matching index constant then picks that
     * attribute's value out of the returned TypedArray.
     */
    public static final int[] LogoBehavior = R.styleable.LogoBehavior;
    public static final int LogoBehavior_logoPadding = R.styleable.LogoBehavior_logoPadding;
    /**
     * Each circleNColor index selects one of three colour attributes within the DownloadingView
     * array.
     */
    public static final int[] DownloadingView = R.styleable.DownloadingView;
    public static final int DownloadingView_circle1Color = R.styleable.DownloadingView_circle1Color;
    public static final int DownloadingView_circle2Color = R.styleable.DownloadingView_circle2Color;
    public static final int DownloadingView_circle3Color = R.styleable.DownloadingView_circle3Color;

    private StyleableRes() {
    }
}
