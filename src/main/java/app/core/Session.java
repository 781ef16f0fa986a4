package app.core;

/**
 * A handle on a started session; what it controls is up to the factory that made it.
 */
public interface Session {
}
