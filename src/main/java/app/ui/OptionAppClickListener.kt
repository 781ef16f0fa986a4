/*
 * Handles clicks on the options screen and picks its action by the mode fixed at construction.
 * Mode 0 requests permissions or opens the image cropper, mode 1 opens a colour picker, and the
 * other modes drive the option switch. Every branch works through the shared OptionAppActivity,
 * using its launchers, permission map, image URI and binding, so the activity must have these
 * ready before a click arrives.
 */
package app.ui

import android.view.View
import app.mysecret.diary.R
import app.mysecret.diary.ui.section.OptionAppActivity
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.skydoves.colorpickerview.ColorPickerDialog
import io.appmetrica.analytics.AppMetrica
import app.diary.listing.DialogDismissClickListener
import analytics.AnalyticsConfig

class OptionAppClickListener(
    private val activity: OptionAppActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Ask for permissions while any is denied, otherwise open the image cropper
            0 -> when {
                // Each map value is true when that permission is granted. One false value among
                // the entries, for example values true and false, sends the whole permissions
                // array to the launcher instead of opening the cropper.
                with(activity) { permissionsState.any { !it.value } } -> {
                    if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Запрос на доступ к Permissions")
                    activity.permissionsLauncher.launch(activity.permissions)
                }

                else -> {
                    val request = CropImageContractOptions(activity.imageUri, CropImageOptions())
                    activity.cropImageLauncher.launch(request)
                }
            }

            1 -> {
                if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Начал менять фон-Цвет (Настройки)")

                val builder = ColorPickerDialog.Builder(activity)
                builder.attachAlphaSlideBar(false)
                builder.setTitle(activity.resources.getString(R.string.colorPickerTitle))
                val positiveText = activity.resources.getString(R.string.colorPickerPositiveButton)
                // The builder hands the picker's colour to the positive listener.
                val positiveListener = OptionAppColorListener(activity)
                builder.setPositiveButton(positiveText, positiveListener)
                val negativeText = activity.resources.getString(R.string.colorPickerNegativeButton)
                val negativeListener = DialogDismissClickListener(1)
                builder.setNegativeButton(negativeText, negativeListener)
                builder.create().show()
            }

            2 -> {
                // Passes the switch's state as it already stands, without flipping it, unlike the
                // fallback branch below.
                with(activity) { onSwitchToggled(binding.optionSwitch.isChecked) }
            }

            else -> {
                with(activity) {
                    // Every other mode flips the switch first, so onSwitchToggled receives the new
                    // state.
                    binding.optionSwitch.isChecked = !binding.optionSwitch.isChecked
                    onSwitchToggled(binding.optionSwitch.isChecked)
                }
            }
        }
    }
}
