package app.mysecret.diary.ui

import analytics.AnalyticsConfig
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.TaskRunnable
import androidx.appcompat.app.AppCompatActivity
import app.mysecret.diary.R

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The data policy answer given earlier (AgreeDataPolicy) decides whether analytics run.
        AnalyticsConfig.enabled = getSharedPreferences("sp_to_do_app", MODE_PRIVATE)
            .getBoolean("policy_agreed", false)
        // TaskRunnable type 9 opens the PIN screen or the welcome screen and finishes this one.
        Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(9, this), 1000)
    }
}
