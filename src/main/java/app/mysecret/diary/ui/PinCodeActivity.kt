package app.mysecret.diary.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.TaskRunnable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.diary.listing.ActionClickListener
import app.mysecret.diary.R
import databinding.ActivityPinCodeBinding

/**
 * Takes a four-digit PIN. The first one entered becomes the PIN, and later ones must match it.
 */
class PinCodeActivity : AppCompatActivity() {
    lateinit var binding: ActivityPinCodeBinding
    /**
     * Digits entered so far. renderPin shows at most four.
     */
    val pinDigits = ArrayList<String>()

    // After a wrong PIN the keyboard stays locked until this timer ends; TaskRunnable type 8 resets
    // the screen.
    lateinit var lockTimer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The timer runs 5000 ms and ignores ticks, so only onFinish matters.
        lockTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                TaskRunnable(8, this@PinCodeActivity).run()
            }
        }
        with(binding) {
            for (button in arrayOf(
                button0, button1, button2, button3, button4,
                button5, button6, button7, button8, button9, deleteButton
            )) {
                button.setOnClickListener(ActionClickListener(2, this@PinCodeActivity))
            }
        }
        renderPin(pinDigits)
    }

    // One filled dot per entered digit, out of four.
    fun renderPin(digits: List<String>) {
        binding.pinIndicator.text = (0 until 4).joinToString(" ") { if (it < digits.size) "●" else "○" }
    }

    fun onPinChanged(digits: List<String>) {
        // While locked, the buttons still click; their input is dropped when the lock ends.
        if (!binding.keyboard.isEnabled) return
        renderPin(digits)
        // Nothing is checked until exactly four digits are in.
        if (digits.size != 4) return
        val prefs = getSharedPreferences("sp_to_do_app", MODE_PRIVATE)
        val pin = digits.joinToString("")
        // A missing flag reads as false, so a fresh install creates the PIN here.
        if (!prefs.getBoolean("create_pin_code_app", false)) {
            // The first four digits become the PIN; later starts go to this screen.
            prefs.edit().putString("pin_code", pin).putBoolean("create_pin_code_app", true).apply()
            openMain()
        } else if (pin == prefs.getString("pin_code", null)) {
            openMain()
        } else {
            binding.title.setText(R.string.wrong_pin)
            binding.title.setTextColor(ContextCompat.getColor(this, R.color.wrong_pin))
            binding.keyboard.isEnabled = false
            lockTimer.start()
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish() keeps Back from returning to the PIN screen.
        finish()
    }
}
