package app.events;

/**
 * Something that happened in a session.
 */
public class Event {
}
