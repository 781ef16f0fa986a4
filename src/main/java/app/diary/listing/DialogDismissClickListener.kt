/*
 * Closes a dialog from its button: type 0 cancels it, which fires any cancel listener, and every
 * other type dismisses it.
 */
package app.diary.listing

import android.content.DialogInterface

class DialogDismissClickListener(@JvmField val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (type) {
            0 -> dialogInterface.cancel()
            else -> dialogInterface.dismiss()
        }
    }
}
