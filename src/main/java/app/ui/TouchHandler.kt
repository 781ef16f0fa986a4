package app.ui

import android.view.MotionEvent
import android.view.View
import app.mysecret.diary.ui.AddUpdateRecordActivity
import com.google.android.material.textfield.i_2
import dialogs.SheetDialog

/**
 * Shared View.OnTouchListener.
 *
 * mode=0 → inputField scroll+touch handler in AddUpdateRecordActivity
 * mode=1 → dropdown show/hide on i_2
 * other  → dismiss a SheetDialog on a touch outside it
 */
class TouchHandler(
    private val mode   : Int,
    private val target : Any
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                // Keep the scroll container from stealing touches from the focused input field
                val activity = target as AddUpdateRecordActivity
                val inputField = activity.binding!!.massage
                if (inputField.hasFocus()) {
                    // The parent stops intercepting only while the field has focus, so an
                    // unfocused field still lets the container scroll.
                    view!!.parent.requestDisallowInterceptTouchEvent(true)
                }
                // ACTION_MASK strips the pointer index bits, so this comparison works whichever
                // pointer produced the event.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    // Scroll events hand interception back to the parent and are reported as
                    // consumed.
                    view!!.parent.requestDisallowInterceptTouchEvent(false)
                    true
                } else {
                    // When there is no view, the event counts as consumed.
                    view?.onTouchEvent(event) ?: true
                }
            }
            1 -> {
                // Toggle the dropdown on tap; a tap outside the 300 ms window marks it dirty
                val delegate = target as i_2
                if (event.action == MotionEvent.ACTION_UP) {
                    val timeDiff = System.currentTimeMillis() - delegate.o
                    // If the elapsed time falls outside 0..300 ms, m is cleared before u() runs.
                    // This includes a negative value after a clock change. m is always true once
                    // this block ends.
                    if (timeDiff !in 0L..300L) delegate.m = false
                    delegate.u()
                    delegate.m = true
                    delegate.o = System.currentTimeMillis()
                }
                false // never consumes the event
            }
            else -> {
                // Dismiss the dialog on a touch outside it
                val dialog = target as SheetDialog
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    dialog.dismiss()
                    true
                } else {
                    false
                }
            }
        }
    }
}
