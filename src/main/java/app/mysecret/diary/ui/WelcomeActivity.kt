/*
 * Shows the welcome layout and hands its start button to an ActionClickListener of type 3, built
 * with this activity. No other view on the screen is wired up here.
 */
package app.mysecret.diary.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.diary.listing.ActionClickListener
import databinding.ActivityWelcomeBinding

class WelcomeActivity : AppCompatActivity() {
    lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Type 3 opens the PIN screen, where the first PIN is created.
        binding.startButton.setOnClickListener(ActionClickListener(3, this))
    }
}
