/*
 * Holds one non-null String in read-only property b, nothing else.
 */
package app.css.values

class TextU7(val b: String)
