package app.events;

/**
 * The sender of an event, handed to EventHandler along with the event.
 */
public interface EventCallback {
}
