/*
 * Redeclares getValue from BaseStore unchanged and adds nothing else.
 */
package app.store;

public interface ValueStore extends BaseStore {
    @Override
    Object getValue();
}
