/*
 * Narrows Callable so that call declares no checked exception and returns Object.
 */
package app.store;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
    @Override
    Object call();
}
