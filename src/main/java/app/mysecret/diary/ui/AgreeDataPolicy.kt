/*
 * Shows the data-policy screen. The agree button gets a PolicyClickListener with code 0 and the
 * refuse button one with code 1. onPolicyChoice saves the answer, switches AnalyticsConfig.enabled
 * to match and closes the screen.
 */
package app.mysecret.diary.ui

import analytics.AnalyticsConfig
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.PolicyClickListener
import databinding.ActivityAgreeDataPolicyBinding

class AgreeDataPolicy : AppCompatActivity() {
    lateinit var binding: ActivityAgreeDataPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgreeDataPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.agreeButton.setOnClickListener(PolicyClickListener(this, 0))
        binding.refuseButton.setOnClickListener(PolicyClickListener(this, 1))
    }

    // The answer is kept in sp_to_do_app, where SplashActivity reads it on the next start.
    fun onPolicyChoice(agreed: Boolean) {
        getSharedPreferences("sp_to_do_app", MODE_PRIVATE).edit().putBoolean("policy_agreed", agreed).apply()
        // Set here as well as saved, so the running app follows the choice without waiting for a
        // restart.
        AnalyticsConfig.enabled = agreed
        finish()
    }
}
