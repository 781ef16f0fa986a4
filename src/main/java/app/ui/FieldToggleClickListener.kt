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
        val host = activity
        // The two branches set the same five properties to opposite values. So the category input
        // group is never shown together with the spinner and an enabled category button.
        when (mode) {
            0 -> {
                // Show the new category input
                if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Открыл поле [Добавить новую категорию]")
                // Only the spinner line tolerates a null binding. The lines after it throw if
                // binding is null.
                host.binding?.spinner?.visibility         = View.GONE
                host.binding!!.btnNewCategory.isEnabled   = false
                host.binding!!.catAddNew.visibility       = View.VISIBLE
                host.binding!!.addNewCatBtn.visibility    = View.VISIBLE
                host.binding!!.catAddNewLayout.visibility = View.VISIBLE
            }
            else -> {
                // Hide the new category input
                if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Закрыл поле [Добавить новую категорию]")
                host.binding?.spinner?.visibility         = View.VISIBLE
                host.binding!!.btnNewCategory.isEnabled   = true
                host.binding!!.catAddNew.visibility       = View.GONE
                host.binding!!.addNewCatBtn.visibility    = View.GONE
                host.binding!!.catAddNewLayout.visibility = View.GONE
            }
        }
    }
}
