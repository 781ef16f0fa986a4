/*
 * Holds a read-only list of nullable items given at construction.
 */
package app.css.values

class SetItemsResult(val items: List<Any?>)
