/*
 * Single-method test of whether an actual object matches a searched one.
 */
package functional;

public interface EqualityChecker {
	boolean matches(Object actual, Object searched);
}
