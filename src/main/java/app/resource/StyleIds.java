/*
 * Holds the Material check box widget style id in two non-final static fields with the same value.
 */
package app.resource;

// Default styles of the check boxes.
public abstract class StyleIds {
    public static int defaultButtonStyle = com.google.android.material.R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
    public static int widgetCheckBox = com.google.android.material.R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
}
