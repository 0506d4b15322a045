/*
 * Loads a drawable by resource id, first through AppCompatResources and otherwise through
 * ResourcesCompat with a theme. getDrawable uses one context as both caller and resource owner,
 * with an explicit theme. getDrawableFromContext separates the caller's context from the one that
 * owns the resource and leaves the theme to that context.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/** Util class to load vector and non-vector drawables */
public abstract class DrawableLoader {
    /**
     * Shared by all threads. After a NoClassDefFoundError it stays false for the rest of the
     * process, so later calls skip appcompat and go straight to ResourcesCompat.
     */
    private static volatile boolean appCompatEnabled = true;

    public static Drawable getDrawable(Context context, int resId, Theme theme) {
        return loadDrawable(context, context, resId, theme);
    }

    public static Drawable getDrawableFromContext(Context context, Context themeContext, int resId) {
        return loadDrawable(context, themeContext, resId, null);
    }

    private static Drawable loadDrawable(Context context, Context themeContext, int resId, Theme theme) {
        try {
            // When the flag is false, the try block does nothing and control reaches
            // loadFromResources.
            if (appCompatEnabled) {
                return loadFromAppCompat(themeContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // appcompat is not available, stop trying it
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // A failure on a resource of the caller's own package propagates. Only a context from
            // a different package gets the themeless ContextCompat load.
            if (context.getPackageName().equals(themeContext.getPackageName())) {
                throw e;
            } else {
                // drawable of another package: load it without a theme
                return ContextCompat.getDrawable(themeContext, resId);
            }
        } catch (Resources.NotFoundException e) {
            // fall back to the plain resources below
        }
        // Reached when appcompat is off or missing, or the resource was not found. A null theme is
        // replaced by themeContext's own theme, which is what getDrawableFromContext, passing
        // null, ends up with.
        return loadFromResources(themeContext, resId, theme == null ? themeContext.getTheme() : theme);
    }

    private static Drawable loadFromResources(Context context, int resId, Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    private static Drawable loadFromAppCompat(Context context, int resId, Resources.Theme theme) {
        // With no theme the context is used as it is. Otherwise a ContextThemeWrapper applies the
        // given theme so themed attributes in the drawable resolve against it.
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(theme == null ? context : new ContextThemeWrapper(context, theme), resId);
    }
}
