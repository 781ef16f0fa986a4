/*
 * Holds one non-null String in read-only property b, nothing else.
 */
package app.css.values

class TextR7(val b: String)
