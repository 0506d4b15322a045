/*
 * Wraps a given android.os.Handler so it can be passed around as a BaseHandlerWrapper.
 */
package ui.handler;

import android.os.Handler;

/**
 * Holds the Handler it is given.
 */
public final class HandlerWrapper extends BaseHandlerWrapper {

    private final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
