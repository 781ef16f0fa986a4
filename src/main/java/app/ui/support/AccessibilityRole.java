/*
 * Enumerates eleven accessibility roles, from NONE through TEXT, with no extra data.
 */
package app.ui.support;

public enum AccessibilityRole {
    NONE,
    BUTTON,
    EDIT_TEXT,
    HEADER,
    IMAGE,
    LIST,
    SLIDER,
    SELECT,
    TAB_WIDGET,
    PAGER,
    TEXT
}
