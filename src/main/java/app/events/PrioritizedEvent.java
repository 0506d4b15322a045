/*
 * Event wrapper with a payload, rank and priority; of wraps any object with no rank at HIGHEST
 * priority.
 */
package app.events;

public abstract class PrioritizedEvent {

    public abstract Object getPayload();

    public abstract Integer getRank();

    public abstract EventPriority getPriority();

    public static PrioritizedEvent of(Object event) {
        return new PrioritizedEventImpl(null, event, EventPriority.HIGHEST);
    }

}
