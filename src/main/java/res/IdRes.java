/*
 * Exposes sixteen view ids from the generated R class under camelCase names. This class shares its
 * simple name with app.res.IdRes, so a file needing both must qualify one by package.
 */
package res;

import dalvezo.alex.bibleforchildren.R;

/** View ids (compile-time constants). */
public final class IdRes {
    public static final int coordinator = R.id.coordinator;
    public static final int appBar = R.id.app_bar;
    public static final int aboutRecycler = R.id.about_recycler;
    public static final int collapsedContent = R.id.collapsed_content;
    public static final int collapsedDetail = R.id.collapsed_detail;
    public static final int expandedContent = R.id.expanded_content;
    /**
     * The three circle ids keep the numbering of their resource names.
     */
    public static final int circle1 = R.id.circle1;
    public static final int circle2 = R.id.circle2;
    public static final int circle3 = R.id.circle3;
    /**
     * downloadStart and downloadEnd already use camelCase in their resource names, unlike the
     * snake_case ids around them, and the fields keep them unchanged.
     */
    public static final int downloadStart = R.id.downloadStart;
    public static final int downloadEnd = R.id.downloadEnd;
    public static final int galleryRecycler = R.id.gallery_recycler;
    public static final int noScreenshotsPlaceholder = R.id.no_screenshots_placeholder;
    public static final int placeholderText = R.id.placeholder_text;
    public static final int linkButton = R.id.link_button;
    public static final int zoomImage = R.id.zoom_image;

    private IdRes() {
    }
}
