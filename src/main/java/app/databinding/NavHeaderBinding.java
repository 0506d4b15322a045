/*
 * Finds the drawer header's image, title and subtitle inside a nav_header view tree that is
 * already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dalvezo.alex.bibleforchildren.R;

/** The views of layout nav_header: the drawer header's image, title and subtitle. */
public final class NavHeaderBinding {

    public final ImageView headerImage;
    public final TextView title;
    public final TextView subtitle;

    private NavHeaderBinding(ImageView headerImage, TextView title, TextView subtitle) {
        this.headerImage = headerImage;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Takes the header's root view and throws a NullPointerException naming the first of the three
     * ids it cannot find, checked in the order image, title, subtitle.
     */
    public static NavHeaderBinding bind(View root) {
        return new NavHeaderBinding(BindingViews.require(root, R.id.header_image),
                BindingViews.require(root, R.id.header_title),
                BindingViews.require(root, R.id.header_subtitle));
    }
}
