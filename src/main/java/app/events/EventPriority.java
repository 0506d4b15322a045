/*
 * The priorities an event can carry; HIGHEST is the only value.
 */
package app.events;

public enum EventPriority {
    HIGHEST
}
