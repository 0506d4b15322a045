/*
 * Check box that reads its tint settings from styled attributes at construction and can build a
 * four-state tint from the theme's accent, background and foreground colors. The constructor
 * applies an explicit tint attribute if one is present and records the theme-color flag.
 * onAttachedToWindow applies the theme tint only when the flag is set and no tint exists yet, so
 * an explicit tint wins. The built tint list is cached in materialTintList after its first use.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;

import app.resource.AttrIds;
import app.resource.StyleIds;
import app.resource.ResourceIds;

import com.google.android.material.resources.MaterialResources;

import app.theme2.ContextThemes;

/**
 * Compound button whose button tint can follow the theme colors.
 */
public class ThemedCheckBox extends AppCompatCheckBox {

  private static final int DEF_STYLE_RES = StyleIds.defaultButtonStyle;

  /**
   * The order of these state sets must match colors[0] to colors[3] in
   * getMaterialThemeColorsTintList; a negative attribute means that state is absent.
   */
  private static final int[][] ENABLED_STATES = {
      new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},    //enabled and checked
      new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},   //enabled and unchecked
      new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},   //disabled and checked
      new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}   //disabled and unchecked
  };

  /**
   * Built on first use and then reused on every later call.
   */
  private ColorStateList materialTintList;
  //Whether the button tint is derived from the theme colors
  private boolean useMaterialThemeColors;

  public ThemedCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, AttrIds.defaultStyleAttr);
  }

  public ThemedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    // The context is wrapped with the default style before super, and getContext() is read back so
    // the attributes resolve against that wrapped theme.
    super(ContextThemes.wrapWithStyle(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
    context = getContext();
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            ResourceIds.compoundButtonAttrs,
            defStyleAttr,
            DEF_STYLE_RES);
    if (a.hasValue(ResourceIds.compoundButtonTint)) {
      CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, a, ResourceIds.compoundButtonTint));
    }
    // Defaults to false when the attribute is absent.
    useMaterialThemeColors = a.getBoolean(ResourceIds.compoundButtonUseThemeColors, false);
    a.recycle();
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (this.useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Turning the flag off removes the tint entirely, including one that came from the XML tint
      // attribute.
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    //Apply the theme colors when they are enabled and no tint has been set
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int[][] states = ENABLED_STATES;
      int[] colors = new int[states.length];
      int accentColor = MaterialColors.getColor(this, AttrIds.accentColor);
      int backgroundColor = MaterialColors.getColor(this, AttrIds.backgroundColor);
      int foregroundColor = MaterialColors.getColor(this, AttrIds.foregroundColor);
      //Unselected opacity is set to 54%
      //Disabled opacity is set to 38%
      colors[0] = MaterialColors.layer(backgroundColor, accentColor, 1f);
      colors[1] = MaterialColors.layer(backgroundColor, foregroundColor, 0.54f);
      colors[2] = MaterialColors.layer(backgroundColor, foregroundColor, 0.38f);
      colors[3] = MaterialColors.layer(backgroundColor, foregroundColor, 0.38f);
      materialTintList = new ColorStateList(states, colors);
    }
    return materialTintList;
  }
}
