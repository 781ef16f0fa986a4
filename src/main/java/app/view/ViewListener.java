package app.view;

/**
 * Marks a holder of view callbacks.
 */
public interface ViewListener {
}
