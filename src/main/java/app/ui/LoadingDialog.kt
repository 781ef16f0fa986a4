package app.ui

import android.app.Activity
import android.app.AlertDialog

/**
 * Holds the loading dialog shown over an activity after all records are deleted; the dialog is
 * built and shown by the caller.
 */
class LoadingDialog(@JvmField val activity: Activity) {
    @JvmField
    var dialog: AlertDialog? = null
}
