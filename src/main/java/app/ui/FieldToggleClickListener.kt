/*
 * Switches AddUpdateRecordActivity's category area between choosing an existing category and
 * typing a new one. Mode 0 hides the spinner, disables the new-category button and shows the
 * input, its layout and the add button. Any other mode undoes exactly those five changes, so the
 * two listeners must be used as a pair. The binding has to be set before either button is clicked.
 */
package app.ui

import analytics.AnalyticsConfig
import android.view.View
import app.mysecret.diary.ui.AddUpdateRecordActivity
import io.appmetrica.analytics.AppMetrica

/**
 * View.OnClickListener for AddUpdateRecordActivity.
 *
 * mode=0 → enableField  (add-category button: shows category input group)
 * other  → disableField (cancel button: shows spinner + category button)
 */
class FieldToggleClickListener(
    private val activity: AddUpdateRecordActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Show the new category input
                if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Открыл поле [Добавить новую категорию]")
                activity.binding?.spinner?.visibility         = View.GONE
                // While the input is open, the disabled button cannot open it a second time.
                activity.binding!!.btnNewCategory.isEnabled   = false
                activity.binding!!.catAddNew.visibility       = View.VISIBLE
                activity.binding!!.addNewCatBtn.visibility    = View.VISIBLE
                activity.binding!!.catAddNewLayout.visibility = View.VISIBLE
            }
            else -> {
                // Hide the new category input
                if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Закрыл поле [Добавить новую категорию]")
                activity.binding?.spinner?.visibility         = View.VISIBLE
                activity.binding!!.btnNewCategory.isEnabled   = true
                activity.binding!!.catAddNew.visibility       = View.GONE
                activity.binding!!.addNewCatBtn.visibility    = View.GONE
                activity.binding!!.catAddNewLayout.visibility = View.GONE
            }
        }
    }
}
