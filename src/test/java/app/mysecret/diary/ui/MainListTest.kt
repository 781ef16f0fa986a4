/*
 * Tests the main record list and the screens it opens, on a database built up through the shared
 * Diary helpers. Diary writes rows with the same columns the app uses and reads back a query's
 * first column as strings. It also drains the main looper and opens a drawer screen by feeding the
 * intent MainActivity starts into a new activity. The tests seed rows or preferences before
 * starting MainActivity and idle the looper before reading rows. They cover the title count,
 * columns, card style, record menu, favourites, bottom sheet, filter, delete-all, recycling, text
 * cutting and the image-source choice.
 */
package app.mysecret.diary.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.database.RecordDatabaseHelper
import app.diary.listing.RecordViewHolder
import app.mysecret.diary.R
import app.mysecret.diary.ui.Diary.addCategory
import app.mysecret.diary.ui.Diary.addRecord
import app.mysecret.diary.ui.Diary.column
import app.mysecret.diary.ui.Diary.context
import app.mysecret.diary.ui.Diary.fromDrawer
import app.mysecret.diary.ui.Diary.idle
import app.mysecret.diary.ui.section.FavoriteActivity
import app.ui.DialogClickListener
import com.canhub.cropper.CropImageActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The diary's database as the app leaves it, for the list and category tests. */
object Diary {
    /**
     * Read on each use, so it follows the application of whichever test is running.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Inserts a record as the add screen does and returns its id. */
    fun addRecord(name: String, category: String = "Work", message: String = "text", image: String = "", favorite: Int = 0): Long {
        val values = ContentValues()
        values.put("NAME", name)
        values.put("MASSAGE", message)
        values.put("IMAGE", image)
        values.put("CATEGORY", category)
        values.put("FAVORITE", favorite)
        // insert returns the new row id, or -1 if SQLite rejects the row.
        return RecordDatabaseHelper.getInstance(context).writableDatabase.insert("MY_RECORDS_TABLE", null, values)
    }

    fun addCategory(name: String) {
        val values = ContentValues()
        values.put("CAT_NAME", name)
        RecordDatabaseHelper.getInstance(context).writableDatabase.insert("CATEGORY_NAME", null, values)
    }

    /** The first column of a query's rows. */
    fun column(sql: String): List<String> {
        val cursor = RecordDatabaseHelper.getInstance(context).readableDatabase.rawQuery(sql, null)
        val values = ArrayList<String>()
        // getString turns integer columns into their decimal text, so FAVORITE reads back as "0"
        // or "1".
        while (cursor.moveToNext()) values.add(cursor.getString(0))
        cursor.close()
        return values
    }

    /**
     * Runs every task queued on the main looper, including posted adapter and layout work.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens a screen from the main list's drawer, as the user does. */
    fun <T : Activity> fromDrawer(item: Int, type: Class<T>): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Triggers the drawer item as a tap would, which makes MainActivity start the target
        // screen.
        main.binding.navView.menu.performIdentifierAction(item, 0)
        // The target is built from the very intent MainActivity started, so it receives whatever
        // extras the drawer sets.
        return Robolectric.buildActivity(type, shadowOf(main).nextStartedActivity).setup().get()
    }
}

@RunWith(RobolectricTestRunner::class)
class MainListTest {
    @Before
    fun freshDatabase() {
        RecordDatabaseHelper.instance = null
        // Under the host the manifest's Picasso provider is not created by itself.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun row(activity: MainActivity, position: Int): RecordViewHolder {
        idle()
        return activity.binding.recordList.findViewHolderForAdapterPosition(position) as RecordViewHolder
    }

    private fun title(activity: MainActivity) = activity.supportActionBar!!.title.toString()

    @Test
    fun listShowsRecordsWithTotalColumnsAndCardStyle() {
        addRecord("Day 1")
        addRecord("Day 2")
        // Two columns, the transparent-card flag and a background colour are stored before start,
        // so the screen reads them as it sets up.
        context.getSharedPreferences("PREF_OPTION_APP", 0).edit()
            .putInt("setNumColumn", 2).putBoolean("setNumTransparentCV", true)
            .putInt("color_background", 0xFF112233.toInt()).commit()
        val activity = start()
        assertEquals(0xFF112233.toInt(), (activity.binding.drawerLayout.background as ColorDrawable).color)
        assertEquals("Records: 2", title(activity))
        assertEquals(2, (activity.binding.recordList.layoutManager as StaggeredGridLayoutManager).spanCount)
        val holder = row(activity, 1)
        assertEquals("Day 2", holder.nameView.text.toString())
        // With the flag on, the card takes the bg_card_view colour.
        assertEquals(ContextCompat.getColor(activity, R.color.bg_card_view), holder.card.cardBackgroundColor.defaultColor)
        // An empty IMAGE falls back to the not_image drawable.
        assertEquals(R.drawable.not_image, shadowOf(holder.profileImage.drawable).createdFromResId)
    }

    @Test
    fun recordMenuEditsAndDeletes() {
        val id = addRecord("Day 1", "Home", "hello")
        val activity = start()
        row(activity, 0).moreButton.performClick()
        // Item 0 of the record's menu opens the editor with the record's fields as extras; the id
        // travels as a string.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AddUpdateRecordActivity::class.java.name, intent.component!!.className)
        assertEquals("$id", intent.getStringExtra("ID"))
        assertEquals("hello", intent.getStringExtra("MASSAGE"))
        assertEquals("Home", intent.getStringExtra("CATEGORY"))
        assertTrue(intent.getBooleanExtra("isEditMode", false))

        row(activity, 0).moreButton.performClick()
        // Item 1 deletes the record; with no rows left the count drops to 0 and the filter entry
        // is hidden.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(emptyList<String>(), column("SELECT ID FROM MY_RECORDS_TABLE"))
        assertEquals("Records: 0", title(activity))
        assertEquals(0, activity.binding.recordList.adapter!!.itemCount)
        // A PopupMenu supplies a real Menu to inflate main_menu into, so onPrepareOptionsMenu can
        // be checked outside the toolbar.
        val menu = PopupMenu(activity, activity.binding.recordList).menu
        activity.menuInflater.inflate(R.menu.main_menu, menu)
        activity.onPrepareOptionsMenu(menu)
        assertFalse(menu.findItem(R.id.filter_records).isVisible)
    }

    @Test
    fun favouriteTogglesInListAndIsRemovedOnFavouritesScreen() {
        addRecord("Day 1")
        addRecord("Day 2", favorite = 1)
        val activity = start()
        val holder = row(activity, 0)
        // Row 0 is Day 1 with FAVORITE 0; each click flips its flag, icon and toast, while Day 2
        // keeps 1.
        holder.favoriteButton.performClick()
        assertEquals(listOf("1", "1"), column("SELECT FAVORITE FROM MY_RECORDS_TABLE"))
        assertEquals(R.drawable.btn_heart_big_on, shadowOf(holder.favoriteButton.drawable).createdFromResId)
        assertEquals(activity.getString(R.string.add_to_favorite), ShadowToast.getTextOfLatestToast())
        holder.favoriteButton.performClick()
        assertEquals(listOf("0", "1"), column("SELECT FAVORITE FROM MY_RECORDS_TABLE"))
        assertEquals(R.drawable.btn_heart_big_off, shadowOf(holder.favoriteButton.drawable).createdFromResId)
        assertEquals(activity.getString(R.string.remove_favorites), ShadowToast.getTextOfLatestToast())

        // The favourites screen lists only rows with FAVORITE 1, here Day 2; its heart button
        // clears the flag and drops the row.
        val favorites = fromDrawer(R.id.nav_favorites, FavoriteActivity::class.java)
        val list = favorites.binding.favoriteList
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        val favorite = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Day 2", favorite.findViewById<TextView>(R.id.nameTv)!!.text.toString())
        favorite.findViewById<android.view.View>(R.id.add_favorite)!!.performClick()
        assertEquals(listOf("0", "0"), column("SELECT FAVORITE FROM MY_RECORDS_TABLE"))
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun tapOpensSheetWithRecordAndCloseButtonClosesIt() {
        addRecord("Day 1", message = "A long day", image = "file:///sdcard/day1.jpg")
        val activity = start()
        // Tapping a row opens a bottom sheet showing the record's name and message.
        row(activity, 0).itemView.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals("Day 1", sheet.findViewById<TextView>(R.id.titleSheet)!!.text.toString())
        assertEquals("A long day", sheet.findViewById<TextView>(R.id.massageSheet)!!.text.toString())
        sheet.findViewById<android.view.View>(R.id.closeSheetW)!!.performClick()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun filterByCategoryShowAllAndDeleteAll() {
        addCategory("Work")
        addCategory("Home")
        addRecord("Day 1", "Work")
        addRecord("Day 2", "Home")
        addRecord("Day 3", "Work")
        val activity = start()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.filter_records))
        // The filter dialog lists Work then Home, so item 1 is Home and only Day 2 matches.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals("Records: 1", title(activity))
        assertEquals("Day 2", row(activity, 0).nameView.text.toString())
        activity.onOptionsItemSelected(RoboMenuItem(R.id.filter_records))
        // The positive button clears the filter, and all three records come back.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Records: 3", title(activity))

        activity.onOptionsItemSelected(RoboMenuItem(R.id.delete_all_records))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals("Records: 0", title(activity))
        assertEquals(activity.getString(R.string.delete_all), ShadowToast.getTextOfLatestToast())
        // Only the default category comes back, with id 1.
        assertEquals(listOf("1 No category"), column("SELECT CAT_ID || ' ' || CAT_NAME FROM CATEGORY_NAME"))
        // Record ids also start again from 1 after delete-all.
        assertEquals(1L, addRecord("Day 4"))
    }

    @Test
    fun aFreshInstallSavesRecordsUnderTheDefaultCategory() {
        // No category is added, yet the add screen's spinner offers "No category", and the saved
        // record takes it.
        val main = start()
        main.binding.addRecordFab.performClick()
        val add = Robolectric.buildActivity(AddUpdateRecordActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertEquals("No category", add.binding!!.spinner.selectedItem)
        add.binding!!.nameEt.setText("Day 1")
        // Menu item add_new_record saves the form.
        shadowOf(add).clickMenuItem(R.id.add_new_record)
        assertEquals(listOf("No category"), column("SELECT CATEGORY FROM MY_RECORDS_TABLE"))
    }

    @Test
    fun rowsRecycledWhileScrollingTakeTheirRecordsFavouriteFlag() {
        addRecord("Fav", favorite = 1)
        repeat(29) { addRecord("Day $it") }
        val list = start().binding.recordList
        // Scrolls 30 times by 100 px and checks every visible row after each step: a holder must
        // show the heart only when it is bound to Fav, whatever record it showed before.
        repeat(30) {
            list.scrollBy(0, 100)
            idle()
            for (i in 0 until list.childCount) {
                val holder = list.getChildViewHolder(list.getChildAt(i)) as RecordViewHolder
                assertEquals(holder.nameView.text == "Fav", holder.favorited)
            }
        }
    }

    @Test
    fun aSchemaUpgradeRecreatesBothTables() {
        addCategory("Work")
        addRecord("Day 1")
        val helper = RecordDatabaseHelper.getInstance(context)
        // Upgrading from version 1 to 2 leaves both tables empty.
        helper.onUpgrade(helper.writableDatabase, 1, 2)
        assertEquals(listOf<String>(), column("SELECT NAME FROM MY_RECORDS_TABLE") + column("SELECT CAT_NAME FROM CATEGORY_NAME"))
    }

    @Test
    fun deleteAllNoCancelsAndFilterWithoutMatchesShowsZero() {
        addCategory("Trips")
        addRecord("Day 1", "Work")
        val activity = start()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.delete_all_records))
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        // Item 1 cancels: the dialog closes and the record stays.
        shadowOf(confirm).clickOnItem(1)
        assertFalse(confirm.isShowing)
        assertEquals(listOf("Day 1"), column("SELECT NAME FROM MY_RECORDS_TABLE"))

        activity.onOptionsItemSelected(RoboMenuItem(R.id.filter_records))
        // Trips is the only stored category and the record is filed under Work, so filtering by
        // item 0 matches nothing.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals("Records: 0", title(activity))
    }

    @Test
    fun longNamesAndMessagesAreCutAfter49CharactersButTheSheetGetsThemWhole() {
        val long = "x".repeat(60)
        addRecord("y".repeat(49), message = long, image = "file:///sdcard/a.jpg")
        val activity = start()
        val holder = row(activity, 0)
        // A 49-character name is shown unchanged, while the 60-character message is cut to its
        // first 50 characters plus "...", 53 in all.
        assertEquals("y".repeat(49), holder.nameView.text.toString())
        assertEquals("x".repeat(50) + "...", holder.messageView.text.toString())
        holder.itemView.performClick()
        // The sheet shows the message uncut.
        assertEquals(long, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.massageSheet)!!.text.toString())
    }

    @Test
    fun pickSourceChoiceIsCameraForTheFirstItemElseGallery() {
        val picked = ArrayList<CropImageActivity.Source>()
        // cancel and dismiss do nothing, so onClick can be driven without a real dialog.
        val dialog = object : DialogInterface {
            override fun cancel() {}
            override fun dismiss() {}
        }
        // which 0 maps to CAMERA; 1 and 2 both map to GALLERY.
        for (which in 0..2) DialogClickListener(3, { source: CropImageActivity.Source -> picked.add(source) }).onClick(dialog, which)
        assertEquals(listOf(CropImageActivity.Source.CAMERA, CropImageActivity.Source.GALLERY, CropImageActivity.Source.GALLERY), picked)
    }
}
