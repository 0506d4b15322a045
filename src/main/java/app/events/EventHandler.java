/*
 * Receives a prioritized event along with the EventCallback that sent it.
 */
package app.events;

public interface EventHandler {

    void handle(PrioritizedEvent event, EventCallback sender);

}
