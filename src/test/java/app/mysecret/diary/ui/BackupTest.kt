/*
 * Drives the diary's backup screen through Robolectric. Records are written straight into the
 * database, the screen is opened from the main list's drawer or built on its own, and its buttons
 * are clicked. Export is checked by the file it leaves in the app's external Downloads folder, the
 * path text and the toast. Import is checked by feeding a document-picker result back and then
 * reading the live database. Both buttons are also checked without permissions, and an export with
 * no database opened must end with a toast and an empty path.
 */
package app.mysecret.diary.ui

import analytics.AnalyticsConfig
import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import app.database.RecordDatabaseHelper
import app.mysecret.diary.R
import app.mysecret.diary.ui.Diary.fromDrawer
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Export and import of the database, from the main list's drawer. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the folder is looked up at each use; the !! fails the test outright if
     * getExternalFilesDir returns null.
     */
    private val downloads get() = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!

    @Before
    fun reset() {
        // Analytics is switched off and its recorded events are cleared before each test.
        AnalyticsConfig.enabled = false
        AppMetrica.reportedEvents.clear()
        // The helper lives in a static field, so it is cleared before each test rather than reused
        // from the last one.
        RecordDatabaseHelper.instance = null
    }

    private fun addRecord(name: String) {
        val database = RecordDatabaseHelper.getInstance(app).writableDatabase
        database.insert("MY_RECORDS_TABLE", null, ContentValues().apply {
            put("NAME", name)
            put("MASSAGE", "text")
            put("IMAGE", "")
            put("FAVORITE", 0)
        })
        database.close()
    }

    /**
     * Collects the NAME column in ID order; the sequence ends at the first failed moveToNext, and
     * use closes the cursor even if a read throws.
     */
    private fun names(database: SQLiteDatabase): List<String> =
        database.rawQuery("SELECT NAME FROM MY_RECORDS_TABLE ORDER BY ID", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }

    @Test
    fun exportCopiesTheRecordsToDownloadsAndImportPutsThemBack() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        addRecord("Day 1")
        val screen = fromDrawer(R.id.nav_backup, ExportImportSqliteDatabaseActivity::class.java)
        screen.binding.exportButton.performClick()
        // single() also asserts that the export wrote exactly one file.
        val backup = downloads.listFiles()!!.single()
        val today = Calendar.getInstance()
        // Day, one-based month and year.
        assertEquals("BackupSQLiteDB-${today.get(Calendar.DAY_OF_MONTH)}-${today.get(Calendar.MONTH) + 1}-${today.get(Calendar.YEAR)}", backup.name)
        // Opening the copy read-only shows it is a SQLite file of its own, holding only the record
        // present at export time.
        assertEquals(listOf("Day 1"), names(SQLiteDatabase.openDatabase(backup.path, null, SQLiteDatabase.OPEN_READONLY)))
        assertTrue(screen.binding.pathText.text.contains(backup.absolutePath))
        assertEquals(app.getString(R.string.databaseExported), ShadowToast.getTextOfLatestToast())

        // Day 2 is added after the export, so it is absent from the backup and must be gone after
        // the import.
        addRecord("Day 2")
        screen.binding.importButton.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Hands back the backup's file URI as the picker's OK result, as if the user had chosen
        // it.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        // Only Day 1 remains, so the import replaced the live data with the backup instead of
        // merging into it.
        assertEquals(listOf("Day 1"), names(RecordDatabaseHelper.getInstance(app).readableDatabase))
    }

    @Test
    fun withoutPermissionItIsRequestedAndAMissingDatabaseFailsWithAToast() {
        // Each pass builds a fresh screen directly, with no permissions granted, and clicks one of
        // the two buttons.
        for (export in listOf(true, false)) {
            val screen = Robolectric.buildActivity(ExportImportSqliteDatabaseActivity::class.java).setup().get()
            (if (export) screen.binding.exportButton else screen.binding.importButton).performClick()
            val request = shadowOf(screen).lastRequestedPermission
            // Both buttons use request code 101 and ask for exactly the screen's permissions
            // array.
            assertEquals(101, request.requestCode)
            assertEquals(screen.permissions.toList(), request.requestedPermissions.toList())
            // The permission request is all that starts: no picker.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).nextStartedActivityForResult.intent.action)
            assertNull(shadowOf(screen).nextStartedActivityForResult)
        }
        // Neither refused click wrote anything to Downloads.
        assertEquals(0, downloads.listFiles()!!.size)

        // No database has been opened yet, so there is nothing to copy.
        val screen = Robolectric.buildActivity(ExportImportSqliteDatabaseActivity::class.java).setup().get()
        shadowOf(app).grantPermissions(*screen.permissions)
        screen.binding.exportButton.performClick()
        assertEquals(app.getString(R.string.databaseExportedToast), ShadowToast.getTextOfLatestToast())
        // The path text stays empty when the export fails.
        assertEquals("", screen.binding.pathText.text.toString())
    }
}
