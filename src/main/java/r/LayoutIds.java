/*
 * Holds three layout resource ids as public, non-final static ints.
 */
package r;

public abstract class LayoutIds {
    public static int layoutA = 2130968621;
    public static int layoutB = 2130969109;
    public static int layoutC = 2130969298;
}
