/*
 * Two public, non-final static ints that any code can reassign.
 */
package app.rating;

public abstract class ThemeAttrs {

  public static int attrFirst = 2130772005;
  public static int attrSecond = 2130772006;
}
