/*
 * Gathers the view and menu-item ids used by the reader's screens and menus, each copied from the
 * generated R class under a shorter name. The private constructor keeps the class from being
 * instantiated.
 */
package app.res;

import dalvezo.alex.bibleforchildren.R;

/**
 * View and menu-item ids (compile-time constants, usable as when/switch labels). The navigation
 * graph's two destinations carry the bottom menu's ids.
 */
public final class IdRes {
    public static final int actionAbout = R.id.action_about;
    public static final int actionDownload = R.id.action_download;
    public static final int actionShare = R.id.action_share;
    public static final int actionWebsite = R.id.action_website;
    /**
     * These names differ from the menu resource ids they point to: chapterDestination is menu_book
     * and mainDestination is menu_gallery.
     */
    public static final int chapterDestination = R.id.menu_book;
    public static final int mainDestination = R.id.menu_gallery;
    public static final int contentMain = R.id.content_main;
    public static final int navHostFragment = R.id.nav_host_fragment;
    public static final int navigationHeader = R.id.navigation_header;
    public static final int ratingBar = R.id.ratingBar;
    public static final int image = R.id.imageView;

    private IdRes() {
    }
}
