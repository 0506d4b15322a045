package app.events;

public interface EventHandler {

    /**
     * Receives the wrapped event along with the callback that sent it.
     */
    void handle(PrioritizedEvent payload, EventCallback sender);

}
