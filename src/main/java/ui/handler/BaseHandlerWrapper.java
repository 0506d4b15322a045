package ui.handler;

/**
 * The type MainThreadHandler hands out for its main-thread Handler.
 */
public abstract class BaseHandlerWrapper {
}
