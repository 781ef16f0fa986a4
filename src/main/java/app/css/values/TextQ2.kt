/*
 * Holds one non-null String in read-only property b, nothing else.
 */
package app.css.values

class TextQ2(val b: String)
