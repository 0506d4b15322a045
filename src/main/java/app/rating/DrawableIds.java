/*
 * Two public static int fields that any code may reassign.
 */
package app.rating;

public abstract class DrawableIds {

  public static int drawableFirst = 2131230843;
  public static int drawableSecond = 2131230844;
}
