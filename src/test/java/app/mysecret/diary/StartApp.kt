/*
 * Runs the app from its splash screen under Robolectric so a person can see where start-up leads;
 * it prints its findings rather than asserting.
 */
package app.mysecret.diary

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mysecret.diary.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command: starts SplashActivity, lets its delayed routing run and prints the
 * screen it reached with that screen's texts. With -Dpin=NNNN a PIN is saved first.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        System.getProperty("pin")?.let {
            // commit writes synchronously, so the PIN flag and value are stored before
            // SplashActivity is built below.
            RuntimeEnvironment.getApplication().getSharedPreferences("sp_to_do_app", Context.MODE_PRIVATE).edit()
                .putBoolean("create_pin_code_app", true).putString("pin_code", it).commit()
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advancing the main looper by 5 seconds runs messages posted with shorter delays, the
        // routing among them, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val next = shadowOf(splash).nextStartedActivity
        // The reached activity is built from the started intent itself, so it gets the same extras
        // the splash screen set.
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        println("Reached: " + screen.javaClass.simpleName + " (" + screen.title + ")")
        printTexts(screen.window.decorView)
    }

    private fun printTexts(view: View) {
        // Only shown, non-empty TextViews are printed, with children walked depth first in child
        // order.
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
