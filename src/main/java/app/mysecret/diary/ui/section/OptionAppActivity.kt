/*
 * Settings screen that reads the saved options from the PREF_OPTION_APP preferences, colours the
 * bars for the saved theme, and shows the stored theme, column count and transparency choices.
 * Only after that does it attach radio and click listeners, each built with this activity and a
 * kind number. Permission and crop results go to OptionAppResultCallback with kinds 0 and 1. The
 * grant state of the image-reading permission is cached in permissionsState by
 * onPermissionsResult. A posted TaskRunnable swaps the loading view for the content 300 ms after
 * creation.
 */
package app.mysecret.diary.ui.section

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.TaskRunnable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.mysecret.diary.R
import com.canhub.cropper.CropImageContract
import databinding.ActivityOptionAppBinding
import helper.ThemeHelper
import app.ui.OptionAppClickListener
import app.ui.OptionAppRadioListener
import app.ui.OptionAppResultCallback

class OptionAppActivity : AppCompatActivity() {
    lateinit var binding: ActivityOptionAppBinding
    lateinit var sharedPreferences: SharedPreferences
    var imageUri: Uri? = null
    /**
     * Android 13 (TIRAMISU) reads images through READ_MEDIA_IMAGES instead of broad storage
     * access, so the permission checked depends on the running SDK level.
     */
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    var permissionsState: Map<String, Boolean> = emptyMap()
    /**
     * registerForActivityResult must be called before the activity is started, which is why both
     * launchers are field initialisers; kind 0 receives the permission map.
     */
    val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        OptionAppResultCallback(this, 0).onActivityResult(it)
    }
    /**
     * Kind 1 of the same callback class receives the crop result.
     */
    val cropImageLauncher = registerForActivityResult(CropImageContract()) {
        OptionAppResultCallback(this, 1).onActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOptionAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences("PREF_OPTION_APP", MODE_PRIVATE)
        // Null when no theme was ever saved; the bars then keep their default colours.
        val themeColor = sharedPreferences.getString("themeColor", null)
        if (themeColor != null) {
            // The same name colours both the action bar and the status bar; dark status icons are
            // asked for only with default_theme.
            ThemeHelper.getInstance().applyTheme(this, supportActionBar, themeColor, themeColor, themeColor == "default_theme")
        }
        // Fills permissionsState with the current grants before any listener is attached.
        onPermissionsResult()

        // The stored choices are shown before the listeners are attached, so showing them stores nothing.
        binding.themeGroup.check(
            when (themeColor) {
                "custom_theme_1" -> R.id.custom_theme_1
                "custom_theme_2" -> R.id.custom_theme_2
                "custom_theme_3" -> R.id.custom_theme_3
                else -> R.id.custom_theme_4
            }
        )
        // Any stored count other than 2 selects one column, including the default 1 used when
        // nothing is stored.
        binding.columnGroup.check(
            if (sharedPreferences.getInt("setNumColumn", 1) == 2) R.id.number_column_2 else R.id.number_column_1
        )
        // Off when nothing has been stored.
        binding.optionSwitch.isChecked = sharedPreferences.getBoolean("setNumTransparentCV", false)
        // The kind numbers tell the shared listener classes which control fired: 0 and 1 for the
        // two radio groups, 0 to 3 for the click targets.
        binding.themeGroup.setOnCheckedChangeListener(OptionAppRadioListener(this, 0))
        binding.columnGroup.setOnCheckedChangeListener(OptionAppRadioListener(this, 1))
        binding.bgImageButton.setOnClickListener(OptionAppClickListener(this, 0))
        binding.bgColorButton.setOnClickListener(OptionAppClickListener(this, 1))
        binding.optionSwitch.setOnClickListener(OptionAppClickListener(this, 2))
        // The whole row takes clicks as well as the switch itself, under its own kind 3.
        binding.switchRow.setOnClickListener(OptionAppClickListener(this, 3))

        // TaskRunnable type 10 hides loadingView and shows contentLayout.
        Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(10, this), 300)
    }

    /**
     * Rebuilds the map from scratch, with one entry per permission that is true when granted; it
     * requests nothing.
     */
    fun onPermissionsResult() {
        permissionsState = permissions.associateWith {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    // RecordAdapter draws the cards see-through when this is set.
    fun onSwitchToggled(checked: Boolean) {
        // apply writes in the background, so the stored value can lag a moment behind the toggle.
        sharedPreferences.edit().putBoolean("setNumTransparentCV", checked).apply()
    }
}
