package n1;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import u1.b_2;

public abstract class a_2 {

  public static int a(Context context, int attrId, int fallbackColor) {
    TypedValue themeAttr = b_2.a(context, attrId);
    // A null lookup gives fallbackColor; a resolved attribute's raw data is returned as is.
    return themeAttr != null ? themeAttr.data : fallbackColor;
  }

  public static int b(Context context, int defaultThemeColor, String attrName) {
    return b_2.d(context, defaultThemeColor, attrName);
  }

  public static int c(View view, int attrId) {
    return b_2.e(view, attrId);
  }

  public static int d(View view, int attrId, int fallbackColor) {
    Context context = view.getContext();
    return a(context, attrId, fallbackColor);
  }

  public static boolean e(int color) {
    // Light means luminance above 0.5; fully transparent is never light.
    return color != Color.TRANSPARENT && androidx.core.graphics.a_2.c(color) > 0.5;
  }

  public static int f(int background, int foreground) {
    // The arguments go in the reverse order of this method's parameters.
    return androidx.core.graphics.a_2.f(foreground, background);
  }

  public static int g(int background, int foreground, float blendAmount) {
    // The alpha passed is the foreground's own alpha scaled by blendAmount, so alpha 200 at 0.5
    // gives 100.
    int foregroundWithAlpha = androidx.core.graphics.a_2.j(foreground, Math.round(blendAmount * (float) Color.alpha(foreground)));
    return f(background, foregroundWithAlpha);
  }

  public static int h(
      View view, int backgroundColorAttr, int foregroundColorAttr, float blendAmount) {
    int backgroundColor = c(view, backgroundColorAttr);
    int foregroundColor = c(view, foregroundColorAttr);
    return g(backgroundColor, foregroundColor, blendAmount);
  }
}
