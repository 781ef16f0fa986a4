package app.api;

/**
 * Marks the options a sign-in request is made with.
 */
public interface AuthOptions {
}
