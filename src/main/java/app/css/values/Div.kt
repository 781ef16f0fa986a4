/*
 * Abstract base class with no members; ContainerDiv in this package extends it.
 */
package app.css.values

abstract class Div
