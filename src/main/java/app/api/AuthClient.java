package app.api;

/**
 * Marks a client of the sign-in service.
 */
public interface AuthClient {
}
