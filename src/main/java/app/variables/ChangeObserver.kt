/*
 * A single-method callback interface, so a Kotlin lambda can implement it.
 */
package app.variables

fun interface ChangeObserver {
    fun onChanged(value: Any?)
}
