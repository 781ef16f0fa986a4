package app.events;

/**
 * Where a session reports what went wrong.
 */
public interface EventLogger {
}
