/*
 * Checkbox that can tint its box from the theme's control colors instead of a fixed tint. The
 * constructor wraps the context with the default widget style, applies an explicit buttonTint
 * attribute if one is set, and records the useMaterialThemeColors flag without applying it. The
 * flag takes effect in onAttachedToWindow, and only when no tint list is present, so an explicit
 * buttonTint wins. The theme-based tint list is built once on first use and then cached.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;

import app.resource.AttrIds;
import app.resource.ResourceIds;
import app.resource.StyleIds;

import app.theme2.ContextThemes;

import com.google.android.material.resources.MaterialResources;

public class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * Order matters: ColorStateList takes the first matching spec, and each row lines up with the
     * same index in the colors array; a negative id means the state must be absent.
     */
    private static final int[][] CHECKED_STATES = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    private static final int DEF_STYLE_RES =
            StyleIds.widgetCheckBox;

    /**
     * Cached after the first build, so later theme changes on this view do not refresh it.
     */
    private ColorStateList materialThemeColorsTintList;
    private boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, AttrIds.checkboxStyle);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeColorsTintList == null) {
            int controlActivatedColor =
                    MaterialColors.getColor(this, AttrIds.colorControlActivated);
            int controlNormalColor = MaterialColors.getColor(this, AttrIds.colorControlNormal);
            int controlHighlightColor = MaterialColors.getColor(this, AttrIds.colorControlHighlight);

            int[][] states = CHECKED_STATES;
            int[] colors = new int[states.length];

            // One tint per state, layered over the highlight color with decreasing opacity
            colors[0] = MaterialColors.layer(controlHighlightColor, controlActivatedColor, 1.0f);
            // For example, an enabled, unchecked box shows the normal control color at 54% opacity
            // over the highlight color.
            colors[1] = MaterialColors.layer(controlHighlightColor, controlNormalColor, 0.54f);
            // A disabled, checked box uses the normal color rather than the activated one, at the
            // same 38% as a disabled, unchecked box, so the two look alike when disabled.
            colors[2] = MaterialColors.layer(controlHighlightColor, controlNormalColor, 0.38f);
            colors[3] = MaterialColors.layer(controlHighlightColor, controlNormalColor, 0.38f);
            materialThemeColorsTintList = new ColorStateList(states, colors);
        }
        return materialThemeColorsTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the theme tint when a tint list already exists, for example from buttonTint in XML
        // or from an earlier call.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean isUseThemeColors) {
        useMaterialThemeColors = isUseThemeColors;
        if (isUseThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing false clears any tint list, including one set from XML, rather than
            // restoring it.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public MaterialCheckBox(
            Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(
                ContextThemes.wrapWithStyle(context, attributeSet, defStyleAttr, DEF_STYLE_RES),
                attributeSet,
                defStyleAttr);
        // Rebinds to the wrapped context so attributes resolve against the style applied in the
        // super call.
        context = getContext();
        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attributeSet,
                        ResourceIds.materialCheckBox,
                        defStyleAttr,
                        DEF_STYLE_RES);

        if (attributes.hasValue(
                ResourceIds.materialCheckBoxButtonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    MaterialResources.getColorStateList(
                            context,
                            attributes,
                            ResourceIds.materialCheckBoxButtonTint));
        }

        useMaterialThemeColors =
                attributes.getBoolean(
                        ResourceIds.materialCheckBoxUseMaterialThemeColors,
                        false);

        attributes.recycle();
    }
}
