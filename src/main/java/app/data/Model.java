package app.data;

/**
 * The data a view shows.
 */
public class Model {
}
