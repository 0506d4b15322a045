/*
 * Inflates layout activity_main and holds its drawer, navigation view and chapter list. inflate is
 * the only way to build one, and it throws if either child view is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import dalvezo.alex.bibleforchildren.R;

/** The views of layout activity_main: the drawer (root), its navigation view, the chapter list. */
public final class ActivityMainBinding {

    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final RecyclerView chaptersList;

    private ActivityMainBinding(DrawerLayout drawerLayout, NavigationView navigationView,
            RecyclerView chaptersList) {
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.chaptersList = chaptersList;
    }

    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    /**
     * Inflated with no parent and not attached, so the caller must put getRoot() on screen itself;
     * the cast throws ClassCastException if the layout's root is not a DrawerLayout.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((DrawerLayout) root,
                BindingViews.require(root, R.id.navigation_view),
                BindingViews.require(root, R.id.chapters_list));
    }
}
