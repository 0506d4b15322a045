/*
 * Adds to BaseStore a lookup of an int value by its index.
 */
package app.store;

public interface IndexedStore extends BaseStore {
    int valueAt(int index);
}
