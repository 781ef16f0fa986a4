/*
 * Drives the app's launch under Robolectric. Each test builds the splash activity, lets the main
 * looper run its delayed hand-off, then builds each activity the previous one started, through the
 * welcome, PIN and main screens. Within a test, the shared preferences hold the stored PIN and its
 * creation flag, so a later start() sees what an earlier flow saved. AnalyticsConfig and
 * AppMetrica's recorded events are global, so reset() clears them before every test.
 */
package app.mysecret.diary.ui

import analytics.AnalyticsConfig
import android.app.Activity
import android.content.Context
import android.os.Looper
import app.mysecret.diary.R
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app at its splash screen and follows the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class StartPinTest {

    @Before
    fun reset() {
        // The policy test sets these flags, so they are turned off here to keep one test's answer
        // from reaching the next.
        AnalyticsConfig.enabled = false
        AnalyticsConfig.loggingEnabled = false
        AppMetrica.reportedEvents.clear()
    }

    private fun start(): Activity {
        // setup() runs create, start and resume. Idling one second of looper time runs the
        // splash's posted work, after which the splash must have started the next screen and be
        // finishing.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)
        // A splash that started nothing makes next() return null, and the !! fails the test at
        // this line.
        return next(splash)!!
    }

    /** Builds the activity [from] started last, or gives null when it started none. */
    private fun next(from: Activity): Activity? {
        // nextStartedActivity takes the intent out of the shadow's queue, so a second call on the
        // same activity gives the following start or null.
        val intent = shadowOf(from).nextStartedActivity ?: return null
        // The class is found by the intent component's name. asSubclass throws ClassCastException
        // if that class is not an Activity.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // Passing the intent lets the new activity read the extras its starter put there.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Each character picks its button by digit - '0', so '3' gives index 3 and taps button3. A
     * non-digit character falls outside the array and throws.
     */
    private fun PinCodeActivity.enter(digits: String) {
        for (digit in digits) {
            with(binding) {
                arrayOf(button0, button1, button2, button3, button4, button5, button6, button7, button8, button9)
            }[digit - '0'].performClick()
        }
    }

    @Test
    fun firstStartGoesFromWelcomeToThePinScreen() {
        val welcome = start() as WelcomeActivity
        welcome.binding.startButton.performClick()
        assertTrue(welcome.isFinishing)
        assertTrue(next(welcome) is PinCodeActivity)
    }

    @Test
    fun theFirstPinIsCreatedAndOpensTheNextStart() {
        val welcome = start() as WelcomeActivity
        welcome.binding.startButton.performClick()
        val create = next(welcome) as PinCodeActivity
        create.enter("1234")
        assertTrue(create.isFinishing)
        assertTrue(next(create) is MainActivity)

        // This second start in the same test finds the PIN saved by the flow above, so the splash
        // opens the PIN screen instead of the welcome screen.
        val pin = start() as PinCodeActivity
        pin.enter("1234")
        assertTrue(pin.isFinishing)
        assertTrue(next(pin) is MainActivity)
    }

    @Test
    fun wrongPinLocksTheKeyboardUntilTheTimerResetsTheScreen() {
        // These two values make the app see a PIN that already exists, so the splash skips the
        // welcome screen. commit() writes synchronously, so the values are in place before
        // start().
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_to_do_app", Context.MODE_PRIVATE).edit()
            .putBoolean("create_pin_code_app", true).putString("pin_code", "1234").commit()
        val pin = start() as PinCodeActivity
        // Delete does nothing on an empty PIN and removes the last digit otherwise.
        pin.binding.deleteButton.performClick()
        assertEquals(emptyList<String>(), pin.pinDigits)
        pin.enter("12")
        pin.binding.deleteButton.performClick()
        assertEquals(listOf("1"), pin.pinDigits)
        assertEquals("● ○ ○ ○", pin.binding.pinIndicator.text.toString())

        // With "1" already entered, three more ones complete "1111", which differs from the stored
        // "1234".
        pin.enter("111")
        assertEquals(pin.getString(R.string.wrong_pin), pin.binding.title.text.toString())
        assertFalse(pin.binding.keyboard.isEnabled)
        assertNull(shadowOf(pin).nextStartedActivity)
        // A fifth digit is not taken.
        pin.enter("4")
        assertEquals(4, pin.pinDigits.size)

        // Five seconds of looper time let the lock timer run. After that the title, its colour,
        // the keyboard and the empty indicator must all be back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(pin.getString(R.string.enter_pin_code), pin.binding.title.text.toString())
        assertEquals(pin.getColor(R.color.title_pin_code), pin.binding.title.currentTextColor)
        assertTrue(pin.binding.keyboard.isEnabled)
        assertEquals("○ ○ ○ ○", pin.binding.pinIndicator.text.toString())
        pin.enter("1234")
        assertTrue(next(pin) is MainActivity)
    }

    @Test
    fun thePolicyAnswerDecidesAnalyticsAndIsKept() {
        for (agree in listOf(true, false)) {
            AppMetrica.reportedEvents.clear()
            // One main activity is built per answer. Its policy menu item is the way into
            // AgreeDataPolicy.
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.binding.navView.menu.performIdentifierAction(R.id.nav_policy, 0)
            val policy = next(main) as AgreeDataPolicy
            (if (agree) policy.binding.agreeButton else policy.binding.refuseButton).performClick()
            assertTrue(policy.isFinishing)
            assertEquals(agree, AnalyticsConfig.enabled)

            // Flipping the flag in memory means the next check passes only if start() restores the
            // stored answer.
            AnalyticsConfig.enabled = !agree
            start()
            assertEquals(agree, AnalyticsConfig.enabled)
            // A new record reports an event only with analytics on.
            main.binding.addRecordFab.performClick()
            assertEquals(agree, AppMetrica.reportedEvents.isNotEmpty())
        }
    }
}
