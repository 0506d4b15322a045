/*
 * Maps theme attribute ids from the platform, AppCompat and Material libraries to static fields,
 * so callers resolve colours, themes and styles through one place.
 */
package app.resource;

// Theme attribute ids read by the check boxes and by app.theme2.ContextThemes.
public abstract class AttrIds {
    /**
     * defaultStyleAttr and checkboxStyle hold the same attribute id. These fields are not final,
     * so they are not compile-time constants and cannot serve as switch labels.
     */
    public static int defaultStyleAttr = androidx.appcompat.R.attr.checkboxStyle;
    public static int checkboxStyle = androidx.appcompat.R.attr.checkboxStyle;
    public static int accentColor = androidx.appcompat.R.attr.colorAccent;
    public static int backgroundColor = android.R.attr.colorBackground;
    public static int foregroundColor = android.R.attr.colorForeground;
    public static int colorControlActivated = androidx.appcompat.R.attr.colorControlActivated;
    public static int colorControlNormal = androidx.appcompat.R.attr.colorControlNormal;
    public static int colorControlHighlight = androidx.appcompat.R.attr.colorControlHighlight;
    public static int theme = androidx.appcompat.R.attr.theme;
    public static int themeOverlay = com.google.android.material.R.attr.materialThemeOverlay;
}
