/*
 * Receives results for AddUpdateRecordActivity's launchers and uses mode to decide how the result
 * is read. Mode 0 ignores the permission map and calls checkPermissions to re-read the grant
 * state.
 */
package app.ui

import analytics.AnalyticsConfig
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import app.mysecret.diary.ui.AddUpdateRecordActivity
import com.canhub.cropper.CropImageView
import com.squareup.picasso.Picasso
import io.appmetrica.analytics.AppMetrica

/**
 * ActivityResultCallback for AddUpdateRecordActivity.
 *
 * mode=0 → permission result Map (Boolean results)
 * other  → crop result CropImageView.CropResult
 */
class ResultHandler(
    private val activity: AddUpdateRecordActivity,
    private val mode    : Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (mode) {
            0 -> {
                // Permission result: check the permissions again
                activity.checkPermissions()
            }
            else -> {
                // Crop result: on success load the cropped image into the preview
                val cropResult = result as CropImageView.CropResult
                val error = cropResult.error
                // On success the content URI is stored in imageUri, which ImagePickClickListener
                // passes back to the cropper outside edit mode.
                if (error == null) {
                    if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Получил обрезанное фото")
                    val uri = cropResult.uriContent
                    activity.imageUri = uri
                    // fit scales the image to the size of imagePreview and centerCrop fills it,
                    // cutting off overflow.
                    val request = Picasso.get().load(uri)
                    request.centerCrop()
                    request.fit()
                    request.into(activity.binding!!.imagePreview)
                } else {
                    // On failure, imageUri and the preview stay as they were; the error is only
                    // logged.
                    val errorMsg = error.toString()
                    if (AnalyticsConfig.loggingEnabled) Log.d("APP_LOG", errorMsg)
                }
            }
        }
    }
}
