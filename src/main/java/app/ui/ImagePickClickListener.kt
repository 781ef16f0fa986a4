package app.ui

import analytics.AnalyticsConfig
import android.net.Uri
import android.view.View
import app.mysecret.diary.ui.AddUpdateRecordActivity
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import io.appmetrica.analytics.AppMetrica

/**
 * View.OnClickListener for the "select image" button of AddUpdateRecordActivity.
 *
 * Requests the permissions while any of them is not granted;
 * otherwise launches the crop flow.
 */
class ImagePickClickListener(
    private val activity        : AddUpdateRecordActivity,         // for cropping and getting permissions
    private val permissionsState: Map<String, Boolean>            // grant status
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Выбор картинки [Gallery/Camera]")
        // A single false entry sends the user to the permission request. An empty map counts as
        // all granted and goes straight to cropping.
        if (permissionsState.containsValue(false)) {
            if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Запрос на доступ к Permissions")
            activity.permissionLauncher.launch(activity.permissions)
        } else {
            if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Начал обрезку фото")
            // In edit mode no source URI is passed, so the crop flow starts without the stored
            // image.
            val imageUri: Uri? = if (!activity.isEditMode) activity.imageUri else null

            val request = CropImageContractOptions(imageUri, CropImageOptions())
            activity.imagePickerLauncher.launch(request) // Start the crop flow
        }
    }
}
