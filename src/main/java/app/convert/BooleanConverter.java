/*
 * A stateless pair of conversions: toBoolean(fromBoolean(b)) always gives back b, but
 * fromBoolean(toBoolean(5)) gives 1, not 5.
 */
package app.convert;

/**
 * Stores a boolean in an INTEGER column: true is 1, false is 0; any non-zero value reads as true.
 */
public final class BooleanConverter {

    public int fromBoolean(boolean value) {
        return value ? 1 : 0;
    }

    public boolean toBoolean(int value) {
        return value != 0;
    }
}
