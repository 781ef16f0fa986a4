/*
 * Enum with three constants, ordinals 0, 1 and 2 in declaration order.
 */
package app.css.values;

public enum Visibility {
    VISIBLE,
    INVISIBLE,
    GONE
}
