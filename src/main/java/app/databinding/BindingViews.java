/*
 * The single lookup helper that every binding class in this package uses for its child views.
 */
package app.databinding;

import android.view.View;

/** Looks up a view a binding needs, failing the way generated view bindings do. */
final class BindingViews {

    private BindingViews() {
    }

    /**
     * T is taken from the caller's target; a view of another type passes this check and then fails
     * with ClassCastException where the caller stores it.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
