/*
 * Abstract unchecked exception that carries the Fragment it concerns alongside its message.
 */
package app.errors

import androidx.fragment.app.Fragment

abstract class FragmentException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
