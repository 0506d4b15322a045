/*
 * Wraps a view's context in a ContextThemeWrapper built from the style that a themeOverlay
 * attribute names, then layers on a theme read from the android or app theme attribute.
 * wrapWithStyle is the entry point. The two readers each obtain a TypedArray and recycle it before
 * returning.
 */
package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resource.AttrIds;

public abstract class ContextThemes {
    private static final int[] themeAttrs = {
            android.R.attr.theme,
            AttrIds.theme
    };
    private static final int[] styleAttrs = {AttrIds.themeOverlay};

    private static int readThemeOverlayId(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int firstId = a.getResourceId(0, 0);
        int fallbackId = a.getResourceId(1, 0);
        a.recycle();
        // The android:theme value wins. AttrIds.theme is used only when the first resolves to 0,
        // and a result of 0 means neither attribute is set.
        return firstId == 0 ? fallbackId : firstId;
    }

    private static int readStyleId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Resolves from the XML attrs, then defStyleAttr, then defStyleRes, so a default style can
        // also supply the overlay.
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleId = a.getResourceId(0, 0);
        a.recycle();
        return styleId;
    }

    public static Context wrapWithStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = readStyleId(context, attrs, defStyleAttr, defStyleRes);
        boolean alreadyWrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == styleId;
        // Returns the context unchanged when no style is found or when it already uses that style,
        // which avoids nesting identical wrappers.
        if (styleId == 0 || alreadyWrapped) {
            return context;
        }
        Context wrapper = new ContextThemeWrapper(context, styleId);
        int themeOverlayId = readThemeOverlayId(context, attrs);
        if (themeOverlayId != 0) {
            // Passing true forces the theme attribute's values to override matching values from
            // the wrapped style.
            wrapper.getTheme().applyStyle(themeOverlayId, true);
        }
        return wrapper;
    }

}
