package ui;

import u2.b_2;

public abstract class BitmapRecycler {
    public static final void recycleIfUnused(b_2 resource) {
        // null is ignored. d runs only when e returns false.
        if (resource != null && !resource.e()) {
            resource.d();
        }

    }
}
