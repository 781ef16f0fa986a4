/*
 * Tests the add and update record screen against a real SQLite database. Each test resets the
 * database helper singleton, seeds the categories Home and Work, and opens the screen from
 * MainActivity as a user would. It then saves through the add_new_record menu item and reads the
 * tables back with raw SQL. Edit mode is reached through the first list row's menu, so those tests
 * insert a record beforehand.
 */
package app.mysecret.diary.ui

import analytics.AnalyticsConfig
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.PopupMenu
import app.database.RecordDatabaseHelper
import app.diary.listing.RecordViewHolder
import app.mysecret.diary.R
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddUpdateRecordTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Dropping the static instance makes getInstance open a new helper for this test rather
        // than reuse one from an earlier test.
        RecordDatabaseHelper.instance = null
        val db = RecordDatabaseHelper.getInstance(context).writableDatabase
        // Seeded in this order, Home is spinner position 0 and Work is position 1.
        for (name in listOf("Home", "Work")) {
            db.insert("CATEGORY_NAME", null, ContentValues().apply { put("CAT_NAME", name) })
        }
        // A device creates the manifest's providers at start; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() {
        // Closing and clearing the singleton, and turning off the logging that one test enables,
        // keeps the tests independent.
        RecordDatabaseHelper.instance?.close()
        RecordDatabaseHelper.instance = null
        AnalyticsConfig.loggingEnabled = false
    }

    /** Opens the screen as the app does: from the list's add button, or to edit the first record. */
    private fun start(edit: Boolean = false): AddUpdateRecordActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (edit) {
            // Idling first lets the list load its rows, so position 0 has a view holder; item 0 of
            // the dialog that its more button opens starts editing.
            idle()
            (main.binding.recordList.findViewHolderForAdapterPosition(0) as RecordViewHolder).moreButton.performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        } else {
            main.binding.addRecordFab.performClick()
        }
        val intent = shadowOf(main).nextStartedActivity
        // The screen is built from the intent MainActivity started, so it sees the same extras,
        // and is then idled so work it posts during setup runs.
        val activity = Robolectric.buildActivity(AddUpdateRecordActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun save(activity: AddUpdateRecordActivity) {
        shadowOf(activity).clickMenuItem(R.id.add_new_record)
    }

    private fun rows(sql: String): List<List<String?>> {
        val c = RecordDatabaseHelper.getInstance(context).readableDatabase.rawQuery(sql, null)
        val out = ArrayList<List<String?>>()
        // getString reads each column as text, so FAVORITE comes back as "0" or "1" and an SQL
        // NULL comes back as null.
        while (c.moveToNext()) out.add((0 until c.columnCount).map { c.getString(it) })
        c.close()
        return out
    }

    private fun records() = rows("SELECT NAME, MASSAGE, CATEGORY, IMAGE, FAVORITE FROM MY_RECORDS_TABLE")

    private fun categories() = rows("SELECT CAT_NAME FROM CATEGORY_NAME").map { it[0] }

    @Test
    fun addsRecordWithSpinnerCategory() {
        val activity = start()
        val b = activity.binding!!
        // A selection reported without a view, as after a state restore, is taken as well.
        b.spinner.onItemSelectedListener!!.onItemSelected(b.spinner, null, 0, 0L)
        // setSelection posts its callback; idle delivers it, so Work becomes the category.
        b.spinner.setSelection(1)
        idle()
        b.nameEt.setText("Day 1")
        b.massage.setText("Rain all day")
        save(activity)

        // A record saved without a photo stores the text "null" in IMAGE, not SQL NULL; after an
        // add the name field is cleared.
        assertEquals(listOf(listOf("Day 1", "Rain all day", "Work", "null", "0")), records())
        assertEquals("", b.nameEt.text.toString())
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.cat_added)))
    }

    @Test
    fun addsRecordWithNewCategoryAndTogglesItsField() {
        val activity = start()
        val b = activity.binding!!
        assertEquals(View.GONE, b.catAddNewLayout.visibility)
        // The new-category button hides the spinner and disables itself while showing the text
        // field, its layout and addNewCatBtn; addNewCatBtn reverses all of it.
        b.btnNewCategory.performClick()
        assertEquals(View.GONE, b.spinner.visibility)
        assertFalse(b.btnNewCategory.isEnabled)
        assertEquals(View.VISIBLE, b.catAddNew.visibility)
        assertEquals(View.VISIBLE, b.addNewCatBtn.visibility)
        assertEquals(View.VISIBLE, b.catAddNewLayout.visibility)

        b.nameEt.setText("Day 2")
        b.catAddNew.setText("Trip")
        save(activity)
        // Saving with a typed category inserts it after the seeds, files the record under it and
        // empties the field.
        assertEquals(listOf("Home", "Work", "Trip"), categories())
        assertEquals("Trip", records()[0][2])
        assertEquals("", b.catAddNew.text.toString())

        b.addNewCatBtn.performClick()
        assertEquals(View.VISIBLE, b.spinner.visibility)
        assertTrue(b.btnNewCategory.isEnabled)
        assertEquals(View.GONE, b.catAddNew.visibility)
        assertEquals(View.GONE, b.addNewCatBtn.visibility)
        assertEquals(View.GONE, b.catAddNewLayout.visibility)
    }

    @Test
    fun editModePresetsFieldsAndUpdatesRecord() {
        val db = RecordDatabaseHelper.getInstance(context).writableDatabase
        // Inserted directly so that edit mode has a row with an image and FAVORITE 1 to keep.
        db.insert("MY_RECORDS_TABLE", null, ContentValues().apply {
            put("NAME", "Old"); put("MASSAGE", "Text"); put("IMAGE", "content://img/1")
            put("CATEGORY", "Work"); put("FAVORITE", 1)
        })
        val activity = start(edit = true)
        val b = activity.binding!!
        assertEquals("Old", b.nameEt.text.toString())
        assertEquals("Text", b.massage.text.toString())
        assertEquals(1, b.spinner.selectedItemPosition)
        assertEquals(View.GONE, b.btnNewCategory.visibility)
        assertEquals(activity.getString(R.string.update_photo), b.addPhoto.text.toString())

        b.nameEt.setText("New")
        save(activity)
        // Updating changes only the edited name: image, category and FAVORITE stay, and unlike an
        // add, the name field keeps its text.
        assertEquals(listOf(listOf("New", "Text", "Work", "content://img/1", "1")), records())
        assertEquals("New", b.nameEt.text.toString())
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.update)))
    }

    @Test
    fun editModeWithUnknownCategoryKeepsFirstOne() {
        // A category missing from the table leaves the spinner at position 0, so Home is used.
        RecordDatabaseHelper.getInstance(context).writableDatabase.insert("MY_RECORDS_TABLE", null,
            ContentValues().apply { put("NAME", "Old"); put("MASSAGE", ""); put("IMAGE", "null"); put("CATEGORY", "Gone"); put("FAVORITE", 0) })
        val activity = start(edit = true)
        assertEquals(0, activity.binding!!.spinner.selectedItemPosition)
        assertEquals("Home", activity.category)
    }

    @Test
    fun photoAsksPermissionsThenCropsAndShowsPreview() {
        // Logging is turned on for this test only; tearDown turns it off again.
        AnalyticsConfig.loggingEnabled = true
        val activity = start()
        val shadow = shadowOf(activity)
        activity.binding!!.addPhotoRl.performClick()
        val request = shadow.lastRequestedPermission
        // Before permissions are granted, the click only requests them, and it requests exactly
        // the activity's permissions list.
        assertArrayEquals(activity.permissions, request.requestedPermissions)
        // The request, not the cropper, is what was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.nextStartedActivityForResult.intent.action)

        shadowOf(activity.application).grantPermissions(*activity.permissions)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, activity.permissions, IntArray(activity.permissions.size))
        activity.binding!!.addPhotoRl.performClick()
        val crop = shadow.nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)

        val file = File(activity.cacheDir, "crop.png")
        // A real 8x8 PNG is written so that the preview load has an image to decode.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(null, uri, null, FloatArray(8), Rect(), 0, Rect(), 1)))
        assertEquals(uri, activity.imageUri)
        var waited = 0
        // The preview arrives asynchronously, so the test polls up to 50 times, sleeping 100 ms
        // and idling the looper 100 ms each time, about 5 seconds in all.
        while (activity.binding!!.imagePreview.drawable == null && waited++ < 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertNotNull(activity.binding!!.imagePreview.drawable)

        // A failed crop is only logged: the photo chosen before stays.
        activity.binding!!.addPhotoRl.performClick()
        val again = shadow.nextStartedActivityForResult
        shadow.receiveResult(again.intent, CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                CropImage.ActivityResult(null, null, Exception("crop failed"), FloatArray(8), Rect(), 0, Rect(), 1)))
        assertEquals(uri, activity.imageUri)
        assertTrue(ShadowLog.getLogsForTag("APP_LOG").any { it.msg.contains("crop failed") })
    }

    @Test
    fun reservedCategoryNameIsRefused() {
        val activity = start()
        activity.binding!!.btnNewCategory.performClick()
        // A new category named like the add_new_cat text is refused with the cat_error toast and
        // not inserted, but the record is still saved.
        activity.binding!!.catAddNew.setText(activity.getString(R.string.add_new_cat))
        save(activity)
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.cat_error)))
        assertEquals(listOf("Home", "Work"), categories())
        // The record keeps the spinner's category.
        assertEquals("Home", records()[0][2])
    }

    @Test
    fun savedTextIsTrimmedOfBlankAndControlChars() {
        val activity = start()
        // Leading blanks and the trailing control character and newline are cut, and a message of
        // only whitespace is saved as empty.
        activity.binding!!.nameEt.setText(" \t Day 3\u0001\n")
        activity.binding!!.massage.setText("  \n ")
        save(activity)
        assertEquals("Day 3", records()[0][0])
        assertEquals("", records()[0][1])
        assertEquals("Home", records()[0][2])
    }

    @Test
    fun saveIsEnabledOnlyWhileANameFieldHasText() {
        val activity = start()
        val b = activity.binding!!
        // PopupMenu only supplies a Menu to fill; enabled() re-runs onPrepareOptionsMenu, so each
        // check reflects the current text.
        val menu = PopupMenu(activity, b.root).menu
        activity.onCreateOptionsMenu(menu)
        val enabled = {
            activity.onPrepareOptionsMenu(menu)
            menu.findItem(R.id.add_new_record).isEnabled
        }
        assertFalse(enabled())
        b.nameEt.setText("Day")
        assertTrue(enabled())
        b.nameEt.setText("")
        assertFalse(enabled())
        b.catAddNew.setText("Trip")
        // Text in the new-category field alone is enough to enable saving.
        assertTrue(enabled())
        b.catAddNew.setText("")
        assertFalse(enabled())
    }
}
