/*
 * Holds a single nullable value of any type in read-only property b.
 */
package app.css.values

class ObjectSi(val b: Any?)
