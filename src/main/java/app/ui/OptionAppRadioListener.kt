/*
 * Saves one of two radio-group choices, the app theme or the number of columns, chosen by the mode
 * given at construction. Both branches reopen the "PREF_OPTION_APP" preferences file, which the
 * colour and crop handlers also use, and store it on the activity. Each then writes a single key,
 * reports an analytics event and shows a toast.
 */
package app.ui

import android.content.Context
import android.widget.RadioGroup
import android.widget.Toast
import app.mysecret.diary.R
import app.mysecret.diary.ui.section.OptionAppActivity
import io.appmetrica.analytics.AppMetrica
import analytics.AnalyticsConfig

class OptionAppRadioListener(
    private val activity: OptionAppActivity,
    private val mode: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (mode) {
            0 -> {
                activity.sharedPreferences = activity.getSharedPreferences("PREF_OPTION_APP", Context.MODE_PRIVATE)
                with(activity.sharedPreferences) {
                    // Radio button ids map to the stored theme name. An id with no case, such as
                    // -1 after the group is cleared, writes nothing but still reaches the event
                    // and the toast below.
                    when (checkedId) {
                        R.id.custom_theme_1 -> {
                            edit().putString("themeColor", "custom_theme_1")
                                .apply()
                        }
                        R.id.custom_theme_2 -> {
                            edit().putString("themeColor", "custom_theme_2")
                                .apply()
                        }
                        R.id.custom_theme_3 -> {
                            edit().putString("themeColor", "custom_theme_3")
                                .apply()
                        }
                        R.id.custom_theme_4 -> {
                            // The fourth button stores "default_theme", not "custom_theme_4".
                            edit().putString("themeColor", "default_theme")
                                .apply()
                        }
                    }
                }
                if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Поменял тему прилы")
                with(activity) { Toast.makeText(applicationContext, getString(R.string.theme_changed), Toast.LENGTH_SHORT).show() }
            }

            else -> {
                activity.sharedPreferences = activity.getSharedPreferences("PREF_OPTION_APP", Context.MODE_PRIVATE)
                with(activity.sharedPreferences) {
                    when (checkedId) {
                        // The column count is stored as the integer 1 or 2. Any other id leaves
                        // the previous value in place.
                        R.id.number_column_1 -> {
                            edit().putInt("setNumColumn", 1).apply()
                        }
                        R.id.number_column_2 -> {
                            edit().putInt("setNumColumn", 2).apply()
                        }
                    }
                }
                if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Поменял количество колонок")
                with(activity) { Toast.makeText(applicationContext, getString(R.string.column_changed), Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
