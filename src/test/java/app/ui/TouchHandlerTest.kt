/*
 * Exercises TouchHandler with two kinds. Kind 1 drives the dropdown end-icon delegate i_2, whose
 * u() flips checked and opens or closes the dropdown, or only clears m when m is set. Kind 2
 * drives a SheetDialog. Events come from event(), which stamps them with the current uptime so the
 * handler's time checks see a recent tap.
 */
package app.ui

import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.widget.AutoCompleteTextView
import org.robolectric.RuntimeEnvironment
import app.mysecret.diary.R
import com.google.android.material.textfield.i_2
import dialogs.SheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TouchHandlerTest {
    /**
     * The arguments are downTime, eventTime, action, x, y and metaState. Only the action and the
     * event time vary between calls.
     */
    private fun event(action: Int) = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 0f, 0f, 0)

    @Test
    fun dropdownTapTogglesOnlyOutsideTheQuickRetapWindow() {
        val delegate = i_2(AutoCompleteTextView(RuntimeEnvironment.getApplication()))
        val handler = TouchHandler(1, delegate)
        // The first ACTION_UP toggles the dropdown open and is not consumed. Afterwards the
        // delegate is checked and has m set.
        assertFalse(handler.onTouch(null, event(MotionEvent.ACTION_UP)))
        assertTrue(delegate.checked)
        assertTrue(delegate.m)
        // A second tap within 300 ms only clears the mark the first one left.
        handler.onTouch(null, event(MotionEvent.ACTION_UP))
        assertTrue(delegate.checked)
        // Setting the last toggle time to 0 puts it far in the past, so the next tap falls outside
        // the retap window and closes the dropdown.
        delegate.o = 0
        handler.onTouch(null, event(MotionEvent.ACTION_UP))
        assertFalse(delegate.checked)
        // ACTION_DOWN does not toggle, so checked stays false.
        handler.onTouch(null, event(MotionEvent.ACTION_DOWN))
        assertEquals(false, delegate.checked)
    }

    @Test
    fun touchOutsideDismissesTheSheet() {
        // The sheet needs the app theme to inflate, which ContextThemeWrapper supplies.
        val dialog = SheetDialog(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        dialog.show()
        val handler = TouchHandler(2, dialog)
        // A touch inside is not consumed and leaves the sheet open. An ACTION_OUTSIDE is consumed
        // and dismisses it.
        assertFalse(handler.onTouch(null, event(MotionEvent.ACTION_DOWN)))
        assertTrue(dialog.isShowing)
        assertTrue(handler.onTouch(null, event(MotionEvent.ACTION_OUTSIDE)))
        assertFalse(dialog.isShowing)
    }
}
