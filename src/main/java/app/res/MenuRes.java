/*
 * Exposes three menu resource ids from the generated R class, including the two variants of the
 * main menu.
 */
package app.res;

import dalvezo.alex.bibleforchildren.R;

/** Menu resources (compile-time constants). */
public final class MenuRes {
    public static final int bottomNavigation = R.menu.bottom_navigation;
    public static final int main = R.menu.main;
    public static final int mainRestricted = R.menu.main_restricted;

    private MenuRes() {
    }
}
