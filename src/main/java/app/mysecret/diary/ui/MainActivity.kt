/*
 * Lists the diary records and opens the other screens. readRecords runs a SQL query and turns each
 * row into a RecordItem. On every onResume, MainActivity reads all rows of MY_RECORDS_TABLE and
 * inserts a default category when none exist. showRecords then builds a fresh adapter and grid and
 * puts the count in the title. Preferences read in onResume set the column count, theme and
 * background, and recordCount decides which options-menu items are shown. Menu choices open
 * dialogs whose clicks go to DialogClickListener, and drawer choices start other activities.
 */
package app.mysecret.diary.ui

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.database.RecordDatabaseHelper
import app.diary.listing.ActionClickListener
import app.diary.listing.RecordAdapter
import app.mysecret.diary.R
import app.mysecret.diary.ui.section.CategoryActivity
import app.mysecret.diary.ui.section.FavoriteActivity
import app.mysecret.diary.ui.section.OptionAppActivity
import app.ui.DialogClickListener
import app.ui.FavoriteStoreImpl
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso
import databinding.ActivityMainBinding
import helper.ThemeHelper
import model.RecordItem

/**
 * Reads MY_RECORDS_TABLE rows (the query may filter them) into records.
 */
fun readRecords(context: Context, query: String): ArrayList<RecordItem> {
    val records = ArrayList<RecordItem>()
    val database = RecordDatabaseHelper.getInstance(context).readableDatabase
    // The query must return ID, NAME, MASSAGE, IMAGE, CATEGORY and FAVORITE columns;
    // getColumnIndexOrThrow throws IllegalArgumentException for any that is missing.
    val cursor = database.rawQuery(query, null)
    while (cursor.moveToNext()) {
        // ID is read as an int and turned into its decimal string, so 7 becomes "7"; the other
        // columns are read as strings, null where the cell is NULL.
        records.add(
            RecordItem(
                "" + cursor.getInt(cursor.getColumnIndexOrThrow("ID")),
                cursor.getString(cursor.getColumnIndexOrThrow("NAME")),
                cursor.getString(cursor.getColumnIndexOrThrow("MASSAGE")),
                cursor.getString(cursor.getColumnIndexOrThrow("IMAGE")),
                cursor.getString(cursor.getColumnIndexOrThrow("CATEGORY")),
                cursor.getString(cursor.getColumnIndexOrThrow("FAVORITE")),
            )
        )
    }
    cursor.close()
    // Cursor and database are closed before returning; the list holds plain values that stay
    // usable afterwards.
    database.close()
    return records
}

/**
 * The records list: filter and delete-all in the options menu, the other screens in the drawer.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    lateinit var binding: ActivityMainBinding
    var mainActionBar: ActionBar? = null
    val themeHelper: ThemeHelper = ThemeHelper.getInstance()
    lateinit var favorites: FavoriteStoreImpl
    /**
     * Stays null until the first onResume, and is passed to each new RecordAdapter.
     */
    var preferences: SharedPreferences? = null
    var recordAdapter: RecordAdapter? = null
    /**
     * Reloaded from the table on every onResume, so edits made on other screens show up on return.
     */
    var allRecords = ArrayList<RecordItem>()
    /**
     * Category names in the order getCategories returns them; the filter dialog shows them as its
     * items.
     */
    var orderByCatDialog: Array<String> = arrayOf()
    /**
     * Number of grid columns, taken from the setNumColumn preference, or 1 when it is unset.
     */
    var spanCount = 1
    /**
     * Item count of the adapter built by the last showRecords; onPrepareOptionsMenu uses it to
     * show or hide items.
     */
    var recordCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Built here because onCreate runs before onResume, which passes it to the adapter;
        // otherwise the lateinit access would throw.
        favorites = FavoriteStoreImpl(this)
        mainActionBar = supportActionBar
        // The home button opens the drawer.
        mainActionBar?.setDisplayHomeAsUpEnabled(true)
        // The add button gets an ActionClickListener with code 1.
        binding.addRecordFab.setOnClickListener(ActionClickListener(1, this))
        binding.navView.setNavigationItemSelectedListener(this)
    }

    /**
     * Public: the list's listeners call it to reload after a change.
     */
    public override fun onResume() {
        super.onResume()
        val prefs = getSharedPreferences("PREF_OPTION_APP", MODE_PRIVATE)
        preferences = prefs
        spanCount = prefs.getInt("setNumColumn", 1)
        // Reads every row, unfiltered; a filtered list only comes from passing a subset to
        // showRecords.
        allRecords = readRecords(this, "SELECT * FROM MY_RECORDS_TABLE")
        var categories = themeHelper.getCategories(this)
        if (categories.isEmpty()) {
            // The default category (CAT_ID 1) is created on a fresh install and after delete-all.
            val database = RecordDatabaseHelper.getInstance(this).writableDatabase
            // Inserts one CATEGORY_NAME row whose CAT_NAME is the localized default_category
            // string.
            database.insert("CATEGORY_NAME", null, ContentValues().apply { put("CAT_NAME", getString(R.string.default_category)) })
            database.close()
            // Read again so the dialog names include the row just inserted.
            categories = themeHelper.getCategories(this)
        }
        orderByCatDialog = categories.map { it.name }.toTypedArray()
        showRecords(allRecords)

        val themeColor = prefs.getString("themeColor", null)
        if (themeColor != null) {
            // The same stored colour is passed for both colour arguments, and the last flag is
            // true only for the value default_theme.
            themeHelper.applyTheme(this, mainActionBar, themeColor, themeColor, themeColor == "default_theme")
        }
        // "null" marks no image; then a colour other than 0 is the background.
        val image = prefs.getString("image_background", "null")
        val color = prefs.getInt("color_background", 0)
        if (image != null && image != "null") {
            // fit() waits until the view has a size, and centerCrop then fills the view by
            // cropping the overflow.
            Picasso.get().load(image).fit().centerCrop().into(binding.backgroundImage)
        } else if (color != 0) {
            // With no image but a colour set, the image is cleared so the colour on drawerLayout
            // shows through; with neither set, the background is left as it was.
            binding.backgroundImage.setImageDrawable(null)
            binding.drawerLayout.setBackgroundColor(color)
        }
        // Makes onPrepareOptionsMenu run again with the recordCount that was just computed.
        invalidateOptionsMenu()
    }

    /**
     * Any list can be given, such as a filtered subset; the grid, recordCount and title then count
     * that subset, so 3 matching records give the title total_record followed by 3.
     */
    fun showRecords(records: ArrayList<RecordItem>) {
        recordAdapter = RecordAdapter(this, records, favorites, preferences, this)
        // The layout manager is replaced each time, so a changed spanCount takes effect on the
        // next call.
        binding.recordList.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        binding.recordList.adapter = recordAdapter
        recordCount = recordAdapter!!.itemCount
        mainActionBar?.setTitle(getString(R.string.total_record) + " " + recordCount)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Filter and delete-all are offered only while there are records.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.filter_records).isVisible = recordCount > 0
        menu.findItem(R.id.delete_all_records).isVisible = recordCount > 0
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> binding.drawerLayout.openDrawer(GravityCompat.START)
            // Tapping a category passes its position in orderByCatDialog to DialogClickListener
            // code 1, and show-all uses code 2.
            R.id.filter_records -> AlertDialog.Builder(this)
                .setTitle(R.string.main_filter)
                .setItems(orderByCatDialog, DialogClickListener(1, this))
                .setPositiveButton(R.string.show_all, DialogClickListener(2, this))
                .create().show()
            // A two-item list with yes at position 0 and no at position 1, both handled by
            // DialogClickListener code 0.
            R.id.delete_all_records -> AlertDialog.Builder(this)
                .setTitle(R.string.main_delete_all)
                .setItems(
                    arrayOf(getString(R.string.del_all_cat_yes), getString(R.string.del_all_cat_no)),
                    DialogClickListener(0, this)
                )
                .create().show()
            else -> return super.onOptionsItemSelected(item)
        }
        // True marks the three handled ids as consumed; any other id has already returned through
        // super.
        return true
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Any id not matched, including unknown ones, opens AgreeDataPolicy.
        val screen = when (item.itemId) {
            R.id.nav_categories -> CategoryActivity::class.java
            R.id.nav_favorites -> FavoriteActivity::class.java
            R.id.nav_options -> OptionAppActivity::class.java
            R.id.nav_backup -> ExportImportSqliteDatabaseActivity::class.java
            else -> AgreeDataPolicy::class.java
        }
        // The drawer is closed before the new screen starts, so it is shut when the user comes
        // back.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        startActivity(Intent(this, screen))
        return true
    }
}
