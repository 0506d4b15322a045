/*
 * Holds an event's rank, payload and priority exactly as passed to the constructor and returns
 * them from the PrioritizedEvent getters; nothing is checked, so any of them may be null.
 */
package app.events;

final class PrioritizedEventImpl extends PrioritizedEvent {

    private final Integer rank;
    private final Object payload;
    private final EventPriority priority;

    PrioritizedEventImpl(Integer rank, Object payload, EventPriority priority) {
        this.rank = rank;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public Integer getRank() {
        return rank;
    }

    @Override
    public EventPriority getPriority() {
        return priority;
    }
}
