/*
 * Wraps a content_main view tree that is already inflated and finds the toolbar and bottom
 * navigation in it by id. Unlike ActivityMainBinding it does not inflate, and bind throws when
 * either view is missing.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import dalvezo.alex.bibleforchildren.R;

/** The views of layout content_main: its MotionLayout root, the toolbar, the bottom navigation. */
public final class ContentMainBinding {

    /** The root, when it is a MotionLayout (null otherwise). */
    public final MotionLayout motionLayout;
    public final MaterialToolbar mainToolbar;
    public final BottomNavigationView bottomNavView;

    private ContentMainBinding(View root, MaterialToolbar mainToolbar,
            BottomNavigationView bottomNavView) {
        // Tested with instanceof rather than cast, so a root of any other type still binds and
        // leaves motionLayout null for callers to check.
        this.motionLayout = root instanceof MotionLayout ? (MotionLayout) root : null;
        this.mainToolbar = mainToolbar;
        this.bottomNavView = bottomNavView;
    }

    public static ContentMainBinding bind(View root) {
        return new ContentMainBinding(root,
                BindingViews.require(root, R.id.main_toolbar),
                BindingViews.require(root, R.id.bottom_nav_view));
    }
}
