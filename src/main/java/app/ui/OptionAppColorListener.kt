/*
 * Saves a colour chosen in the picker as the screen background and confirms the change with a
 * toast.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import app.mysecret.diary.R
import app.mysecret.diary.ui.section.OptionAppActivity
import com.skydoves.colorpickerview.listeners.ColorListener
import io.appmetrica.analytics.AppMetrica
import analytics.AnalyticsConfig

class OptionAppColorListener(
    private val activity: OptionAppActivity
) : ColorListener {
    override fun onColorSelected(colorCode: Int, fromUser: Boolean) {
        if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Поменял фон [цвет]")
        activity.sharedPreferences = activity.getSharedPreferences("PREF_OPTION_APP", Context.MODE_PRIVATE)
        activity.sharedPreferences.edit().apply {
            putInt("color_background", colorCode)
            // Stores the text "null" for the image key rather than removing it. The crop callback
            // does the reverse and sets the colour to 0.
            putString("image_background", "null")
            apply()
        }
        Toast.makeText(activity.applicationContext, activity.getString(R.string.set_color), Toast.LENGTH_SHORT).show()
    }
}
