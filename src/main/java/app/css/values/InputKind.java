package app.css.values;

/**
 * Keyboard kinds of a text input, in the order their ordinals are read.
 */
public enum InputKind {
    /**
     * New kinds go at the end, because reordering shifts the ordinals that are read.
     */
    SINGLE_LINE_TEXT,
    MULTI_LINE_TEXT,
    PHONE,
    NUMBER,
    EMAIL,
    URI,
    PASSWORD
}
