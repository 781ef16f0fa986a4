package app.services;

/**
 * The services used when none are given.
 */
public class DefaultServices {
}
