/*
 * Final class with no members besides the implicit no-argument constructor.
 */
package app.css.values;

public final class SolidColor {}
