/*
 * Re-exports four layout IDs from the generated R class as static fields, so other packages can
 * name them from here.
 */
package res;

import dalvezo.alex.bibleforchildren.R;

/** Layout resources (compile-time constants). */
public final class LayoutRes {
    public static final int activity_about = R.layout.activity_about;
    public static final int view_downloading = R.layout.view_downloading;
    public static final int fragmentGallery = R.layout.fragment_gallery;
    public static final int fragmentZoomImage = R.layout.fragment_zoom_image;

    private LayoutRes() {
    }
}
