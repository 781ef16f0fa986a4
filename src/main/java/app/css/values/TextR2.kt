/*
 * Holds one non-null String in read-only property b, nothing else.
 */
package app.css.values

class TextR2(val b: String)
