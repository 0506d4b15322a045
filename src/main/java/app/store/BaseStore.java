/*
 * Common store contract for reading a value, clearing it, checking membership and checking
 * emptiness.
 */
package app.store;

public interface BaseStore {
    Object getValue();

    void clear();

    boolean contains(Object value);

    boolean isEmpty();
}
