package app.result;

/**
 * The outcome of a sign-in request.
 */
public class AuthResult {
}
