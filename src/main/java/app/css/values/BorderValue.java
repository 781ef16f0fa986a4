/*
 * Abstract class with no members; it can be extended but not instantiated.
 */
package app.css.values;

public abstract class BorderValue {}
