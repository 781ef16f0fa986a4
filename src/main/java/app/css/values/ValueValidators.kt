/*
 * Exposes SetItemsTemplate.itemsValidator to Java as the static field SET_ITEMS.
 */
package app.css.values

object ValueValidators {
    @JvmField
    val SET_ITEMS = SetItemsTemplate.itemsValidator
}
