/*
 * Screen for creating a new record or editing an existing one: it reads the form fields, writes a
 * row to MY_RECORDS_TABLE, and can also insert a new category into CATEGORY_NAME. onCreate builds
 * the category spinner from ThemeHelper's list, fills the form from intent extras in edit mode,
 * and attaches text watchers. Those watchers keep canSave current, and canSave in turn drives the
 * enabled state of the save menu item. Spinner selection sets category and defaultCategory, which
 * the save handler later writes. Photo picking and permission results go through helper listeners
 * and handlers that share this activity as their context.
 */
package app.mysecret.diary.ui

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import app.mysecret.diary.R
import com.canhub.cropper.CropImageContract
import com.google.android.material.internal.TextWatcherAdapter
import io.appmetrica.analytics.AppMetrica
import app.database.RecordDatabaseHelper
import databinding.ActivityAddUpdateRecordBinding
import helper.ThemeHelper
import app.ui.FieldToggleClickListener
import app.ui.ImagePickClickListener
import app.ui.ResultHandler
import app.ui.TouchHandler
import analytics.AnalyticsConfig

/**
 * The activity is also the spinner's listener, so category is kept up to date on every selection
 * rather than read at save time.
 */
class AddUpdateRecordActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {
    var binding: ActivityAddUpdateRecordBinding? = null
    private var actionBar: ActionBar? = null
    val themeHelper: ThemeHelper = ThemeHelper.getInstance()
    /**
     * Holds the category names in the same order as the spinner adapter, so a spinner position
     * indexes straight into this array in onItemSelected.
     */
    lateinit var orderByCatDialog: Array<String>
    var imageUri: Uri? = null
    var recordId: String? = null
    var recordName: String? = null
    var recordMessage: String? = null
    var category: String? = null
    var defaultCategory: String? = null
    var isEditMode = false
    /**
     * Starts false, so the save item is disabled until the name field or the new-category field
     * holds text.
     */
    var canSave = false
    lateinit var permissions: Array<String>
    var selectedCategoryIndex = 0
    /**
     * Both launchers send their results to ResultHandler with this activity; the integer argument
     * is 0 for the permission request and 1 for the crop/pick result.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { ResultHandler(this, 0).onActivityResult(it) }
    val imagePickerLauncher = registerForActivityResult(
        CropImageContract()
    ) { ResultHandler(this, 1).onActivityResult(it) }
    /**
     * Assigned only through setView.
     */
    var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddUpdateRecordBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Настройка разрешений
        when {
            // The two branches cover every API level, API 32 and below and API 33 and up, so the
            // lateinit permissions array is always set before checkPermissions reads it.
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 -> permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        }
        // This must run after binding is inflated, because checkPermissions attaches the photo
        // click listener to binding.
        checkPermissions()

        // Настройка ActionBar
        actionBar = supportActionBar
        if (actionBar != null) {
            actionBar!!.setTitle(R.string.add_record_a)
            actionBar!!.setDisplayShowHomeEnabled(true)
            actionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // Применение темы
        val prefs = getSharedPreferences("PREF_OPTION_APP", MODE_PRIVATE)
        // A stored themeColor is passed to ThemeHelper as both colour arguments, and the flag is
        // true only for the value "default_theme".
        val themeColor = prefs?.getString("themeColor", null)
        if (themeColor != null) {
            themeHelper.applyTheme(
                this, actionBar, themeColor, themeColor,
                themeColor == "default_theme"
            )
        } else {
            rootView?.let {
                WindowCompat.getInsetsController(
                    window,
                    it
                ).isAppearanceLightStatusBars = true
            }
        }

        // Скрытие views
        binding!!.catAddNewLayout.visibility = View.GONE
        binding!!.addNewCatBtn.visibility = View.GONE
        binding!!.catAddNew.visibility = View.GONE

        // Получение данных в режиме редактирования
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        // The extras are read only in edit mode. In create mode recordId, recordName,
        // recordMessage, imageUri and category keep their defaults.
        if (isEditMode) {
            recordId = intent.getStringExtra("ID")
            recordName = intent.getStringExtra("NAME")
            recordMessage = intent.getStringExtra("MASSAGE")
            imageUri = Uri.parse(intent.getStringExtra("IMAGE"))
            category = intent.getStringExtra("CATEGORY")
        }

        // Работа с базой данных
        val databaseHelper = RecordDatabaseHelper.getInstance(this)
        val db = databaseHelper.readableDatabase
        val res = db.rawQuery("SELECT * FROM MY_RECORDS_TABLE", null)
        res.count
        res.close()

        // Настройка категорий
        val catList = themeHelper.getCategories(this)
        // The array is sized from the category list and then filled by position. For example, with
        // categories [Work, Home], orderByCatDialog becomes ["Work", "Home"].
        orderByCatDialog = Array(catList.size) { "" }
        for (i in catList.indices) {
            val orderByCat = themeHelper.getCategories(this)[i].name
            // If the record's category matches no name, selectedCategoryIndex stays 0 and edit
            // mode selects the first category.
            if (isEditMode && category == orderByCat) {
                selectedCategoryIndex = i
            }
            orderByCatDialog[i] = orderByCat
        }

        // Настройка спиннера
        val spinnerAdapter = ArrayAdapter(
            this, R.layout.spinner_dropdown_item, orderByCatDialog
        )
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_items)
        binding?.spinner?.setAdapter(spinnerAdapter)
        binding?.spinner?.setOnItemSelectedListener(this)

        // Настройка полей ввода
        binding!!.nameEt.addTextChangedListener(
            object : TextWatcherAdapter() {
                // Fires on every edit of the name field. invalidateOptionsMenu is called only when
                // canSave actually flips, which then re-runs onPrepareOptionsMenu.
                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                    val name = checkNotNull(binding!!.nameEt.text).toString()
                    val newCategory = checkNotNull(binding!!.catAddNew.text).toString()
                    val shouldEnable = name.isNotEmpty() || newCategory.isNotEmpty()
                    if (canSave != shouldEnable) {
                        canSave = shouldEnable
                        invalidateOptionsMenu()
                    }
                }
            }
        )

        // Applies the same rule as the name watcher: saving is allowed when either the name or the
        // new-category text is non-empty.
        binding!!.catAddNew.addTextChangedListener(
            object : TextWatcherAdapter() {
                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                    val name = checkNotNull(binding!!.nameEt.text).toString()
                    val newCategory = checkNotNull(binding!!.catAddNew.text).toString()
                    val shouldEnable = name.isNotEmpty() || newCategory.isNotEmpty()
                    if (canSave != shouldEnable) {
                        canSave = shouldEnable
                        invalidateOptionsMenu()
                    }
                }
            }
        )

        // Настройка для режима редактирования
        if (isEditMode) {
            actionBar?.setTitle(R.string.update_data)
            binding!!.addPhoto.setText(R.string.update_photo)
            binding!!.btnNewCategory.visibility = View.GONE
            // Setting the spinner selection calls onItemSelected, which writes the record's
            // category back into category and defaultCategory.
            binding?.spinner?.setSelection(selectedCategoryIndex)
            binding?.nameEt?.setText(recordName)
            binding?.massage?.setText(recordMessage)
            binding?.massage?.setOnTouchListener(TouchHandler(0, this))
            binding!!.catAddNew.visibility = View.GONE
        }

        // Обработчики кнопок новой категории
        binding!!.btnNewCategory.setOnClickListener(FieldToggleClickListener(this, 0))
        binding!!.addNewCatBtn.setOnClickListener(FieldToggleClickListener(this, 1))
    }

    //show selected image picker on pick image clicked
    fun checkPermissions() {
        // Maps each requested permission to whether it is granted at call time.
        // ImagePickClickListener receives this snapshot, so it does not reflect permissions
        // granted later.
        val checkedPermissions = permissions.associateWith {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
        val stringBuilder = StringBuilder()
        for ((key, value) in checkedPermissions) {
            stringBuilder.append(key).append(" ")
                .append(if (value) "GRANTED" else "DENIED").append("\n")
        }
        val result = stringBuilder.toString()
        if (binding != null) {
            binding!!.addPhotoRl.setOnClickListener(ImagePickClickListener(this, checkedPermissions))
        }
    }


    /**
     * Strips characters with code at or below the space character (' ') from both ends. The loop
     * first walks startPos forward, then walks endPos backward from the end.
     */
    @Suppress("ReturnCount")
    private fun trimSpaces(string: String): String {
        var startPos = 0
        var endPos = string.length - 1
        var isStartFound = false

        while (startPos <= endPos) {
            // The same test checks startPos while the start is still being searched for, and
            // checks endPos afterwards.
            val startChar = string[if (!isStartFound) startPos else endPos].code <= ' '.code
            if (!isStartFound) {
                if (!startChar) {
                    isStartFound = true
                    continue
                }
                startPos++
            } else {
                if (!startChar) {
                    // Trace for "  ab ": startPos stops at 2 on 'a', endPos drops from 4 to 3 on
                    // 'b', and the method returns "ab".
                    return string.subSequence(startPos, endPos + 1).toString()
                }
                endPos--
            }
        }
        // Reached only when every character is whitespace, or the string is empty. startPos then
        // passes endPos and the result is "".
        return string.subSequence(startPos, endPos + 1).toString()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_new_and_update, menu)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Called after each invalidateOptionsMenu. It swaps both the icon and the enabled state of the
     * save item to match canSave.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (canSave) {
            menu.findItem(R.id.add_new_record).setIcon(R.drawable.add_note_icon).setEnabled(true)
        } else {
            menu.findItem(R.id.add_new_record).setIcon(R.drawable.add_note_icon_disable)
                .setEnabled(false)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    @Suppress("ReturnCount")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the save item is handled here. Any other item, such as Home, goes straight to the
        // super call.
        if (id == R.id.add_new_record) {
            //input data
            val field = binding!!.nameEt.text
            val massageText = binding?.massage?.text
            if (field != null) {
                // Both texts are trimmed before saving, so "  hi " is stored as "hi".
                recordName = trimSpaces(field.toString()) + ""
            }
            if (massageText != null) {
                recordMessage = trimSpaces(massageText.toString()) + ""
            }
            val newText = binding!!.catAddNew.text
            if (newText != null) {
                // A non-empty new-category field takes priority over the spinner choice for this
                // save.
                if (newText.toString() != "") {
                    val catTxt = trimSpaces(newText.toString())
                    // A name equal to the add_new_cat label is refused; the record then keeps the
                    // spinner's category.
                    if (catTxt == getString(R.string.add_new_cat)) {
                        Toast.makeText(this, getString(R.string.cat_error), Toast.LENGTH_SHORT).show()
                    } else {
                        if (AnalyticsConfig.enabled) {
                            AppMetrica.reportEvent("Добавил категорию")
                        }
                        // The category row is inserted before the record is written, so the
                        // record's CATEGORY value matches the new category row.
                        val catNameAdd = catTxt + ""
                        val dbH = RecordDatabaseHelper.getInstance(this)
                        val addCatD = dbH.writableDatabase
                        val cv = ContentValues()
                        cv.put("CAT_NAME", catNameAdd)
                        addCatD.insert("CATEGORY_NAME", null, cv)
                        addCatD.close()
                        category = catTxt + ""
                    }
                    // This flag is set to true whenever the new-category field was non-empty,
                    // whether or not the name was refused.
                    val sharedPreferences = this.getSharedPreferences(
                        "checkUpdate",
                        MODE_PRIVATE
                    )
                    val editor = sharedPreferences?.edit()
                    editor?.putBoolean("checkUpdate", true)?.apply()
                } else {
                    // With the new-category field empty, the record uses the spinner's current
                    // choice.
                    category = defaultCategory + ""
                }
            }
            val msg: Int
            if (isEditMode) {
                if (AnalyticsConfig.enabled) {
                    AppMetrica.reportEvent("Обновил запись")
                }
                // The update targets only the row whose ID equals the recordId taken from the
                // intent.
                val selId = arrayOf("$recordId")
                val upName = recordName + ""
                val upM = recordMessage + ""
                // With no image chosen, imageUri is null, and Kotlin's toString on null yields the
                // text "null". That text is what gets stored in IMAGE.
                val upI = imageUri.toString() + ""
                val upC = category + ""
                val dbH = RecordDatabaseHelper.getInstance(this)
                val update = dbH.writableDatabase
                val cv = ContentValues()
                cv.put("NAME", upName)
                cv.put("MASSAGE", upM)
                cv.put("IMAGE", upI)
                cv.put("CATEGORY", upC)
                update.update(
                    "MY_RECORDS_TABLE",
                    cv, "ID = ?", selId
                )
                update.close()
                msg = R.string.update
            } else {
                if (AnalyticsConfig.enabled) {
                    AppMetrica.reportEvent("Добавил запись")
                }
                val reName = recordName + ""
                val reOther = recordMessage + ""
                val reImage = imageUri.toString() + ""
                val reCat = category + ""
                val dbH = RecordDatabaseHelper.getInstance(this)
                val addRecordD = dbH.writableDatabase
                val cv = ContentValues()
                cv.put("NAME", reName)
                cv.put("MASSAGE", reOther)
                cv.put("IMAGE", reImage)
                cv.put("CATEGORY", reCat)
                // New records always start with FAVORITE set to 0.
                cv.put("FAVORITE", 0)
                addRecordD.insert("MY_RECORDS_TABLE", null, cv)
                addRecordD.close()
                // Clearing the fields fires both text watchers. Once catAddNew is also empty,
                // canSave becomes false and the save item is disabled again. In edit mode the form
                // is left filled.
                binding!!.nameEt.setText("")
                binding!!.massage.setText("")
                binding!!.catAddNew.setText("")
                imageUri = null
                binding!!.imagePreview.setImageDrawable(null)
                // The new-record path shows the cat_added string, and the edit path shows update.
                msg = R.string.cat_added
            }
            //show Toast
            Toast.makeText(this, getString(msg), Toast.LENGTH_SHORT).show()
        }

        // The super result is returned even after a save, so handling of the save item is not
        // marked as consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        if (AnalyticsConfig.enabled) AppMetrica.pauseSession(this)
    }

    override fun onResume() {
        super.onResume()
        if (AnalyticsConfig.enabled) AppMetrica.resumeSession(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is routed through the back dispatcher, so it follows the same path as a
        // back press.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }


    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        v: View?,
        i: Int,
        l: Long,
    ) {
        // The selected position indexes orderByCatDialog, which mirrors the adapter. Both fields
        // get the same name, so an empty new-category field falls back to this choice.
        val firstCat = orderByCatDialog[i]
        category = firstCat
        defaultCategory = firstCat
    }


    /**
     * With nothing selected, category keeps its previous value.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    /**
     * rootView is read in onCreate only when no themeColor is stored, to make the status bar icons
     * light.
     */
    fun setView(view: View) {
        rootView = view
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
