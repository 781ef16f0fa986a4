/*
 * Exercises TaskRunnable, which chooses its work from an integer code and the object it was built
 * with, with one test per code or group of codes. Each run gets a fresh TaskRunnable, so whatever
 * must carry over between runs, such as a cleared task or a posted flag, lives in the target
 * object. Targets are Robolectric activities and views, or plain holder objects whose fields the
 * tests set and then read back.
 */
package androidx.activity

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.f0_2
import app.ui.support.*
import com.google.android.material.sidesheet.SideSheetBehavior
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorListener
import core.Renderer
import dispatch.PendingDispatch
import div.ListValidator
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sheet.SettleTracker
import state.DeferredUpdater

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Counts recreate calls instead of recreating, so the test can see whether code 4 asked for
     * one.
     */
    class Recreating : Activity() {
        var recreated = 0
        override fun recreate() {
            recreated++
        }
    }

    @Test
    fun menuIsPreparedAgain() {
        val activity = object : ComponentActivity() {
            var invalidated = 0
            override fun invalidateOptionsMenu() {
                invalidated++
            }
        }
        TaskRunnable(0, activity).run()
        assertEquals(1, activity.invalidated)
    }

    @Test
    fun heldTaskRunsOnce() {
        var runs = 0
        // Code 1 runs the Runnable held in c and leaves c null, so the second run finds nothing
        // and runs stays 1.
        val holder = l_2().apply { c = Runnable { runs++ } }
        TaskRunnable(1, holder).run()
        TaskRunnable(1, holder).run()
        assertEquals(1, runs)
        assertNull(holder.c)
    }

    @Test
    fun liveActivityIsRecreatedFinishingOneIsNot() {
        val activity = Robolectric.buildActivity(Recreating::class.java).create().get()
        TaskRunnable(4, activity).run()
        assertEquals(1, activity.recreated)
        // After finish(), code 4 skips the recreate and the count stays 1.
        activity.finish()
        TaskRunnable(4, activity).run()
        assertEquals(1, activity.recreated)
    }

    @Test
    fun transitionViewsAreHidden() {
        val views = arrayListOf(View(context), View(context))
        TaskRunnable(5, views).run()
        assertTrue(views.all { it.visibility == View.INVISIBLE })
    }

    @Test
    fun processPausesAndStopsOnlyWithNoActivityLeft() {
        val owner = f0_2().apply { c = 1; b = 1; d = false; e = false }
        owner.g.currentState = Lifecycle.State.RESUMED
        // With c and b both 1, code 7 leaves d and e false and the lifecycle at RESUMED; with both
        // at 0 it sets both flags and drops the lifecycle to CREATED.
        TaskRunnable(7, owner).run()
        assertFalse(owner.d || owner.e)
        assertEquals(Lifecycle.State.RESUMED, owner.g.currentState)
        owner.c = 0
        owner.b = 0
        TaskRunnable(7, owner).run()
        assertTrue(owner.d && owner.e)
        assertEquals(Lifecycle.State.CREATED, owner.g.currentState)
    }

    @Test
    fun queuedCallGoesToItsReceiver() {
        val calls = mutableListOf<Any?>()
        val pending = PendingDispatch().apply { firstArg = "a"; secondArg = 2 }
        // Before a receiver is set this run records nothing; the run after the receiver is set
        // passes firstArg, secondArg and true.
        TaskRunnable(12, pending).run()
        pending.receiver = PendingDispatch.Receiver { a, b, queued -> calls.addAll(listOf(a, b, queued)) }
        TaskRunnable(12, pending).run()
        assertEquals(listOf("a", 2, true), calls)
    }

    @Test
    fun sheetSettlesOnOrTakesItsState() {
        val parent = FrameLayout(context)
        val child = View(context)
        parent.addView(child, 10, 10)
        val helper = ViewDragHelper.create(parent, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int) = true
        })
        // smoothSlideViewTo returns true when the child still has to move, so the helper is now
        // mid-settle from x 0 to 50.
        assertTrue(helper.smoothSlideViewTo(child, 50, 0))
        val behavior = SideSheetBehavior().apply { j = helper; i = 2 }
        val tracker = SettleTracker(behavior, child).apply { targetState = 3; posted = true }
        // While the helper is still settling, code 13 keeps the tracker posted and leaves
        // behavior.i at 2; with j null it clears posted and copies targetState 3 into i.
        TaskRunnable(13, tracker).run()
        assertTrue(tracker.posted)
        assertEquals(2, behavior.i)

        behavior.j = null
        tracker.posted = true
        TaskRunnable(13, tracker).run()
        assertFalse(tracker.posted)
        assertEquals(3, behavior.i)
    }

    @Test
    fun pickerTellsItsColourAsChosenByUser() {
        val picker = ColorPickerView(context)
        val told = mutableListOf<Boolean>()
        picker.setColorListener(ColorListener { _, fromUser -> told += fromUser })
        TaskRunnable(17, picker).run()
        assertEquals(listOf(true), told)
    }

    @Test
    fun hostReleasesAndRemovesItsChildren() {
        val host = DivViewHost(context)
        val released = mutableListOf<View>()
        repeat(2) {
            host.addView(object : View(context), Releasable {
                override fun release() {
                    released += this
                }
            })
        }
        val children = listOf(host.getChildAt(0), host.getChildAt(1))
        // Code 18 releases each Releasable child in child order, then removes them all.
        TaskRunnable(18, host).run()
        assertEquals(children, released)
        assertEquals(0, host.childCount)
    }

    @Test
    fun listCheckUpdateAndLayoutTasks() {
        val validator = ListValidator(ComponentBindings(null, Renderer(), null, null)).apply { isCheckPosted = true }
        // Code 19 clears isCheckPosted, 20 copies currentValue into appliedValue and clears
        // isPending, and 21 requests a layout on a view that layout() has just left clean.
        TaskRunnable(19, validator).run()
        assertFalse(validator.isCheckPosted)
        val updater = DeferredUpdater().apply { isPending = true; currentValue = "v" }
        TaskRunnable(20, updater).run()
        assertEquals("v", updater.appliedValue)
        assertFalse(updater.isPending)
        val view = View(context).apply { layout(0, 0, 1, 1) }
        TaskRunnable(21, view).run()
        assertTrue(view.isLayoutRequested)
    }

    @Test
    fun otherCodesRunAnArrayOfTasks() {
        var runs = 0
        // Code 3 runs each Runnable in the array; code 11 given a String fails its cast with
        // ClassCastException.
        TaskRunnable(3, arrayOf<Any>(Runnable { runs++ }, Runnable { runs++ })).run()
        assertEquals(2, runs)
        assertThrows(ClassCastException::class.java) { TaskRunnable(11, "x").run() }
    }
}
