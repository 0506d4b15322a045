package n1;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public abstract class a_2 {

  public static int a(Context context, int attrId, int fallbackColor) {
    TypedValue themeAttr = MaterialAttributes.resolve(context, attrId);
    // A null lookup gives fallbackColor; a resolved attribute's raw data is returned as is.
    return themeAttr != null ? themeAttr.data : fallbackColor;
  }

  public static int b(Context context, int defaultThemeColor, String attrName) {
    return MaterialAttributes.resolveOrThrow(context, defaultThemeColor, attrName);
  }

  public static int c(View view, int attrId) {
    return MaterialAttributes.resolveOrThrow(view, attrId);
  }

  public static int d(View view, int attrId, int fallbackColor) {
    Context context = view.getContext();
    return a(context, attrId, fallbackColor);
  }

  public static boolean e(int color) {
    // Light means luminance above 0.5; fully transparent is never light.
    return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
  }

  public static int f(int background, int foreground) {
    // The arguments go in the reverse order of this method's parameters.
    return ColorUtils.compositeColors(foreground, background);
  }

  public static int g(int background, int foreground, float blendAmount) {
    // The alpha passed is the foreground's own alpha scaled by blendAmount, so alpha 200 at 0.5
    // gives 100.
    int foregroundWithAlpha = ColorUtils.setAlphaComponent(foreground, Math.round(blendAmount * (float) Color.alpha(foreground)));
    return f(background, foregroundWithAlpha);
  }

  public static int h(
      View view, int backgroundColorAttr, int foregroundColorAttr, float blendAmount) {
    int backgroundColor = c(view, backgroundColorAttr);
    int foregroundColor = c(view, foregroundColorAttr);
    return g(backgroundColor, foregroundColor, blendAmount);
  }
}
