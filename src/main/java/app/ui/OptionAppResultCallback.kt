/*
 * Receives activity results for the options screen. In mode 0 it only forwards a permission result
 * to the activity. In every other mode it treats the result as a crop outcome and saves the
 * cropped image as the background.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import app.mysecret.diary.R
import app.mysecret.diary.ui.section.OptionAppActivity
import io.appmetrica.analytics.AppMetrica
import analytics.AnalyticsConfig
import com.canhub.cropper.CropImageView

class OptionAppResultCallback(
    private val activity: OptionAppActivity,
    private val mode: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(res: Any?) {
        when (mode) {
            0 -> {
                activity.onPermissionsResult()
            }
            
            else -> {
                // Every mode other than 0 expects the result to be a CropResult.
                res as CropImageView.CropResult
                when {
                    // A failed crop changes nothing and shows no toast.
                    res.error != null -> {}

                    else -> {
                        activity.imageUri = res.uriContent
                        activity.sharedPreferences = activity.getSharedPreferences("PREF_OPTION_APP", Context.MODE_PRIVATE)
                        activity.sharedPreferences.edit().apply {
                            // Setting the colour to 0 mirrors the colour listener, which writes
                            // "null" for the image. A null uriContent would also be stored as the
                            // text "null".
                            putInt("color_background", 0)
                            putString("image_background", activity.imageUri.toString()).apply()
                        }

                        if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Поменял фон [фото]")
                        Toast.makeText(activity.applicationContext,
                            activity.getString(R.string.set_wallpaper),
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
