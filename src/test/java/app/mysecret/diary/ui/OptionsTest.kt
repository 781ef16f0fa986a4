/*
 * Drives the options screen opened from the main list's drawer and reads back what it writes to
 * the PREF_OPTION_APP preferences. Theme, column and card-style controls are checked one by one,
 * then again by starting MainActivity, which must apply the stored columns and theme colour. The
 * background can come from a cropped image or a picked colour, and storing one resets the other.
 * Cancelled dialogs, a cancelled crop and radio ids that match no choice must all leave the
 * preferences empty.
 */
package app.mysecret.diary.ui

import analytics.AnalyticsConfig
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.database.RecordDatabaseHelper
import app.mysecret.diary.R
import app.mysecret.diary.ui.Diary.fromDrawer
import app.mysecret.diary.ui.section.OptionAppActivity
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorListener
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.ui.OptionAppRadioListener
import java.time.Duration

/** The options screen, opened from the main list's drawer. */
@RunWith(RobolectricTestRunner::class)
class OptionsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same preference file the screen and MainActivity use, read back after each action.
     */
    private val prefs = app.getSharedPreferences("PREF_OPTION_APP", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        // Before each test, analytics is turned off, its events are cleared and the static
        // database helper is dropped.
        AnalyticsConfig.enabled = false
        AppMetrica.reportedEvents.clear()
        RecordDatabaseHelper.instance = null
    }

    @Test
    fun themesColumnsAndCardStyleAreStoredAndUsedByTheList() {
        val options = fromDrawer(R.id.nav_options, OptionAppActivity::class.java)
        val binding = options.binding
        assertEquals(View.VISIBLE, binding.loadingView.visibility)
        // The content appears only after 300 ms of main-looper time; until then the loading view
        // is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)

        val themes = listOf(
            R.id.custom_theme_1 to "custom_theme_1", R.id.custom_theme_2 to "custom_theme_2",
            R.id.custom_theme_3 to "custom_theme_3", R.id.custom_theme_4 to "default_theme"
        )
        // Each check fires the group's listener; custom_theme_4 is stored as default_theme, not
        // under its own name.
        for ((id, name) in themes) {
            binding.themeGroup.check(id)
            assertEquals(name, prefs.getString("themeColor", null))
        }
        binding.columnGroup.check(R.id.number_column_2)
        assertEquals(2, prefs.getInt("setNumColumn", 0))
        binding.columnGroup.check(R.id.number_column_1)
        assertEquals(1, prefs.getInt("setNumColumn", 0))
        // Clicking the switch stores true; clicking its row toggles the switch back and stores
        // false.
        binding.optionSwitch.performClick()
        assertEquals(true, prefs.getBoolean("setNumTransparentCV", false))
        binding.switchRow.performClick()
        assertFalse(binding.optionSwitch.isChecked)
        assertEquals(false, prefs.getBoolean("setNumTransparentCV", true))

        // These last choices are what the new MainActivity below must use.
        binding.themeGroup.check(R.id.custom_theme_4)
        binding.columnGroup.check(R.id.number_column_2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(2, (main.binding.recordList.layoutManager as StaggeredGridLayoutManager).spanCount)
        assertEquals(app.getColor(R.color.default_theme), main.window.statusBarColor)
        // The bar's white title reads on the default theme's colour.
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, main.window.statusBarColor) >= 4.5)
    }

    @Test
    fun aPickedColourOrACroppedImageBecomesTheBackground() {
        val options = fromDrawer(R.id.nav_options, OptionAppActivity::class.java)
        // Without the permission the image button asks for it; once granted it opens the cropper.
        options.binding.bgImageButton.performClick()
        val request = shadowOf(options).lastRequestedPermission
        assertEquals(options.permissions.toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*options.permissions)
        // The result is delivered by hand, since Robolectric records permission requests without
        // answering them.
        options.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        options.binding.bgImageButton.performClick()
        val crop = shadowOf(options).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        val cropped = Uri.parse("file:///sdcard/cropped.jpg")
        // A crop result carrying the image URI, returned as the cropper's OK result.
        val result = CropImage.ActivityResult(null, cropped, null, floatArrayOf(), null, 0, null, 1)
        shadowOf(options).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        assertEquals(cropped.toString(), prefs.getString("image_background", null))
        // Storing the image sets color_background to 0.
        assertEquals(0, prefs.getInt("color_background", -1))

        options.binding.bgColorButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val picker = dialog.findViewById<ColorPickerView>(com.skydoves.colorpickerview.R.id.colorPickerView)!!
        picker.setColorListener(ColorListener { _, _ -> })
        // Fires BLUE through the picker as if the user had chosen it; OK then saves the picker's
        // colour.
        picker.fireColorListener(Color.BLUE, true)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(0, picker.color)
        assertEquals(picker.color, prefs.getInt("color_background", 0))
        // Saving a colour overwrites image_background with the string "null".
        assertEquals("null", prefs.getString("image_background", null))
    }

    @Test
    fun cancelledChoicesStoreNothing() {
        val options = fromDrawer(R.id.nav_options, OptionAppActivity::class.java)
        // An id that is no choice (a cleared group's -1): the toast shows, nothing is stored.
        OptionAppRadioListener(options, 0).onCheckedChanged(options.binding.themeGroup, View.NO_ID)
        assertEquals(app.getString(R.string.theme_changed), ShadowToast.getTextOfLatestToast())
        OptionAppRadioListener(options, 1).onCheckedChanged(options.binding.columnGroup, View.NO_ID)
        assertEquals(app.getString(R.string.column_changed), ShadowToast.getTextOfLatestToast())
        // Both listeners showed their toast, yet neither wrote a key.
        assertEquals(emptySet<String>(), prefs.all.keys)

        options.binding.bgColorButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Cancel closes the colour dialog without saving.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)

        shadowOf(app).grantPermissions(*options.permissions)
        // Called directly after granting, as the permission callback would be.
        options.onPermissionsResult()
        options.binding.bgImageButton.performClick()
        val crop = shadowOf(options).nextStartedActivityForResult
        // A cancelled crop with no data leaves imageUri null and stores nothing.
        shadowOf(options).receiveResult(crop.intent, Activity.RESULT_CANCELED, null)
        assertNull(options.imageUri)
        assertEquals(emptySet<String>(), prefs.all.keys)
    }
}
