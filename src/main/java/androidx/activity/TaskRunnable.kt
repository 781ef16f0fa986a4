/*
 * Runs one of many unrelated actions chosen by an integer code, casting the stored target to the
 * type that action needs. The code and the target are fixed at construction and only read in run,
 * so every post of the same instance repeats the same action. Several branches end by clearing a
 * field or flag on the target, such as a held runnable, a posted flag or a pending flag. This lets
 * a later post be scheduled, or keeps work from repeating. The recreate branch picks a plain
 * recreate or a reflective relaunch from the SDK level.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.r0_2
import androidx.fragment.app.w_2
import androidx.lifecycle.f0_2
import app.mysecret.diary.R
import app.mysecret.diary.ui.PinCodeActivity
import app.mysecret.diary.ui.SplashActivity
import app.mysecret.diary.ui.WelcomeActivity
import app.mysecret.diary.ui.section.OptionAppActivity
import com.google.android.material.sidesheet.SideSheetBehavior
import com.skydoves.colorpickerview.ColorPickerView
import compat.RecreateCallbacks
import compat.RecreateHelper
import dispatch.PendingDispatch
import app.ui.support.DivViewHost
import div.ListValidator
import io.appmetrica.analytics.impl.e2_2
import io.appmetrica.analytics.impl.i1_2
import sheet.SettleTracker
import state.DeferredUpdater
import views.ViewUtils

/**
 * One Runnable type serves many posted tasks: type selects the action and target is what it acts
 * on. The pair must match, or the cast throws ClassCastException. Types not listed, such as 3 and
 * 11, fall to the last branch and cast target to an array.
 */
class TaskRunnable(
    @JvmField val type: Int,
    @JvmField val target: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as ComponentActivity).invalidateOptionsMenu()

            1 -> {
                val holder = target as l_2
                val runnable = holder.c
                // Runs the held runnable at most once. It is cleared after running, so a second
                // run does nothing unless c was set again.
                if (runnable != null) {
                    runnable.run()
                    holder.c = null
                }
            }

            2 -> o_2.b(target as o_2)

            4 -> {
                val activity = target as Activity
                // A finishing activity is left alone, and no recreate path runs.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // Below API 28 a reflective relaunch is tried first; plain recreate() is the fallback
                    val relaunched = kotlin.run {
                        // From API 28 a plain recreate() is used and the block yields true, so the
                        // fallback below is skipped.
                        if (sdkInt >= 28) {
                            activity.recreate()
                        } else {
                            // On API 26 and 27 the reflective relaunch method is invoked. On the
                            // other levels below 28, recreate() is called inside the same wrapped
                            // sequence.
                            val isApi26Or27 = sdkInt == 26 || sdkInt == 27
                            val relaunchMethod = RecreateHelper.relaunchMethod
                            // Gives up before anything is registered when the needed reflective
                            // members are missing, for example API 27 with relaunchMethod null, or
                            // any level below 28 with both stop methods null. False sends control
                            // to the fallback recreate().
                            if (isApi26Or27 && relaunchMethod == null ||
                                RecreateHelper.stopActivityMethodLegacy == null && RecreateHelper.stopActivityMethod == null
                            ) {
                                return@run false
                            }
                            try {
                                // A null token or main-thread value also yields false, still
                                // before the callbacks are registered.
                                val token = RecreateHelper.tokenField.get(activity) ?: return@run false
                                val mainThread = RecreateHelper.mainThreadField.get(activity) ?: return@run false
                                val application = activity.application
                                // The callbacks are registered on the application before the
                                // relaunch. A task built from them and the token is posted ahead
                                // of it.
                                val callbacks = RecreateCallbacks(activity)
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = RecreateHelper.mainHandler
                                handler.post(androidx.appcompat.widget.j_2(callbacks, token, 1))
                                try {
                                    if (isApi26Or27) {
                                        relaunchMethod.invoke(
                                            mainThread, token, null, null, 0, false, null, null, false, false
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // Posted in finally, so the second task is queued even when
                                    // the relaunch throws. Both posts run later on the main
                                    // handler, after this call returns.
                                    handler.post(androidx.appcompat.widget.j_2(application, callbacks, 2))
                                }
                            } catch (e: Throwable) {
                                // Any failure in the reflective path becomes false, so the
                                // activity is still recreated by the fallback.
                                return@run false
                            }
                        }
                        true
                    }
                    if (!relaunched) {
                        activity.recreate()
                    }
                }
            }

            5 -> {
                val views = target as ArrayList<*>
                r0_2.a(View.INVISIBLE, views)
            }

            6 -> {
                val fragment = target as w_2
                // Passes fragment.e to performRestore, then clears e so the same saved state is
                // not held or restored again.
                fragment.O.f.performRestore(fragment.e)
                fragment.e = null
            }

            7 -> {
                val owner = target as f0_2
                // When c is 0, d is set and ON_PAUSE is dispatched. When b is also 0 and d is set,
                // ON_STOP follows and e is set. Example: c = 0 and b = 0 give ON_PAUSE then
                // ON_STOP in one run. c = 1 with d still false gives nothing.
                if (owner.c == 0) {
                    owner.d = true
                    owner.g.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    owner.g.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    owner.e = true
                }
            }

            8 -> {
                // Resets the PIN screen to entry state: prompt text and color restored, digits
                // cleared and redrawn, keyboard re-enabled and the lock timer cancelled.
                val pinCodeActivity = target as PinCodeActivity
                pinCodeActivity.binding.title.setText(R.string.enter_pin_code)
                pinCodeActivity.binding.title.setTextColor(
                    ContextCompat.getColor(
                        pinCodeActivity,
                        R.color.title_pin_code
                    )
                )
                val digits = pinCodeActivity.pinDigits
                digits.clear()
                pinCodeActivity.renderPin(digits)
                pinCodeActivity.binding.keyboard.setEnabled(true)
                pinCodeActivity.lockTimer.cancel()
            }

            9 -> {
                val splashActivity = target as SplashActivity
                // Opens the PIN screen when create_pin_code_app is true, otherwise the welcome
                // screen. An unset preference reads as false and leads to welcome.
                splashActivity.startActivity(
                    (
                            if (splashActivity.getSharedPreferences("sp_to_do_app", Context.MODE_PRIVATE)
                                    .getBoolean("create_pin_code_app", false)
                            ) {
                                // пинкод
                                Intent(
                                    splashActivity,
                                    PinCodeActivity::class.java
                                )
                            } else {
                                Intent(
                                    splashActivity,
                                    WelcomeActivity::class.java
                                )
                            }
                            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                // The splash activity finishes right after starting the next screen.
                splashActivity.finish()
            }

            10 -> {
                val optionAppActivity = target as OptionAppActivity
                // Swaps the loading view for the content. GONE also drops the loader's layout
                // space.
                optionAppActivity.binding.loadingView.setVisibility(View.GONE)
                optionAppActivity.binding.contentLayout.setVisibility(View.VISIBLE)
            }

            12 -> {
                val pending = target as PendingDispatch
                // Nothing is dispatched when the receiver is null. Otherwise both stored arguments
                // are forwarded, with true as the third.
                pending.receiver?.let { receiver ->
                    receiver.dispatch(pending.firstArg, pending.secondArg, true)
                }
            }

            13 -> {
                val tracker = target as SettleTracker
                tracker.posted = false
                val dragHelper =
                    (tracker.behavior as SideSheetBehavior).j
                // Settling continues while continueSettling(true) returns true. Otherwise, y is called
                // only when i equals 2.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.settleTo(tracker.targetState)
                } else {
                    val sideSheetBehavior = tracker.behavior as SideSheetBehavior
                    if (sideSheetBehavior.i == 2) {
                        sideSheetBehavior.y(tracker.targetState)
                    }
                }
            }

            14 -> {
                (target as com.google.android.material.textfield.c_2).t(true)
            }

            15 -> {
                val delegate = target as com.google.android.material.textfield.i_2
                // The popup state is read once, so the value passed to t and the value stored in m
                // always match.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }

            16 -> {
                com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d_2)
            }

            17 -> {
                val colorPickerView = target as ColorPickerView
                // Notifies the color listener with the current color and true, then refreshes the
                // flag view only when one is set.
                colorPickerView.fireColorListener(colorPickerView.getColor(), true)
                colorPickerView.flagView?.onRefresh(colorPickerView.colorEnvelope)
            }

            18 -> {
                val divViewHost = target as DivViewHost
                // Each child is released before removeAllViews runs. In the other order there
                // would be no children left to release.
                for (view in divViewHost.children) {
                    ViewUtils.releaseWith(divViewHost.releaseViewVisitor, view as View)
                }
                divViewHost.removeAllViews()
            }

            19 -> {
                val listValidator = target as ListValidator
                val componentBindings = listValidator.componentBindings
                // Null checks on the bindings and their renderer
                componentBindings.javaClass
                componentBindings.renderer.javaClass
                // Clearing isCheckPosted lets a later check be posted. The null checks above throw
                // before it is cleared when a binding is missing.
                listValidator.isCheckPosted = false
            }

            20 -> {
                val updater = target as DeferredUpdater
                // Updates only when a change is pending, using the current value and true. The
                // flag is cleared either way, so a repeated post does nothing.
                if (updater.isPending) {
                    updater.update(updater.currentValue, true)
                }
                updater.isPending = false
            }

            21 -> {
                val layout = target as View
                layout.requestLayout()
            }

            22 -> {
                val task = target as io.appmetrica.analytics.impl.e_2
                task.a()
            }

            23 -> e2_2.a(target as e2_2)
            24 -> {
                val worker = target as i1_2
                worker.e()
            }

            else -> i1_2.a(target as Array<*>)
        }
    }
}
