/*
 * Handles the two buttons of the database backup screen. Mode 0 copies the app's database file
 * into the app-specific Downloads folder; any other mode opens the system document picker so the
 * user can pick a file to import. Both paths first check only the first entry of the activity's
 * permissions array. If that permission is missing, they request the whole array and do nothing
 * else on that tap. The picker's result goes to the activity's documentPicker launcher, so the
 * import itself happens there.
 */
package app.ui

import analytics.AnalyticsConfig
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.mysecret.diary.R
import app.mysecret.diary.ui.ExportImportSqliteDatabaseActivity
import io.appmetrica.analytics.AppMetrica
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

/**
 * View.OnClickListener for ExportImportSqliteDatabaseActivity.
 *
 * mode=0 → export (copies DB file to Downloads)
 * other  → import (opens SAF picker)
 */
class DatabaseBackupClickListener(
    private val activity: ExportImportSqliteDatabaseActivity,
    private val mode: Int
) : View.OnClickListener {

    /**
     * The mode is fixed at construction, so each button gets its own listener instance.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Export: copy the database file to Downloads
                if (ContextCompat.checkSelfPermission(activity, activity.permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    val calendar = Calendar.getInstance()
                    // MONTH is zero-based, so + 1. For example, 3 March 2024 gives
                    // "BackupSQLiteDB-3-3-2024". A second export on the same day writes to the
                    // same file name.
                    val strFile  = "BackupSQLiteDB-" + calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR)
                    // The app's own database file, wherever the system keeps it.
                    val src  = activity.getDatabasePath("RECORD_SQLITE_DB")
                    // This is the app-specific external directory for Downloads, not the shared
                    // public Downloads folder.
                    val dir  = File("${activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/")
                    val dst  = File(dir, strFile)
                    // The nested use blocks close both channels and both streams in reverse order,
                    // even when the copy throws.
                    try {
                        FileInputStream(src).use { sis ->
                            FileOutputStream(dst).use { dos ->
                                sis.channel.use { srcCh ->
                                    dos.channel.use { dstCh ->
                                        dstCh.transferFrom(srcCh, 0L, srcCh.size())
                                        // This runs inside the innermost block, so the toast, the
                                        // event and showBackupPath are reached only when
                                        // transferFrom did not throw.
                                        Toast.makeText(activity, activity.resources.getString(R.string.databaseExported), Toast.LENGTH_LONG).show()
                                        if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Пользователь экспортировал базу из прилы")
                                        activity.showBackupPath(dst)
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // A missing database file or an unwritable destination both end up here,
                        // because FileNotFoundException is an IOException. The message is logged
                        // only when logging is enabled.
                        val err = "Error: ${e.localizedMessage}"
                        if (AnalyticsConfig.loggingEnabled) Log.d("APP_LOG", err)
                        Toast.makeText(activity, activity.resources.getString(R.string.databaseExportedToast), Toast.LENGTH_LONG).show()
                    }
                } else {
                    // Nothing is exported on this tap; after granting, the user has to press the
                    // button again.
                    ActivityCompat.requestPermissions(activity, activity.permissions, 101)
                }
            }
            else -> {
                // Import: let the user pick a database file
                if (ContextCompat.checkSelfPermission(activity, activity.permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.setType("*/*")
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf("application/x-sqlite3", "application/octet-stream")
                    )
                    // Only the intent is launched here; reading the chosen file is left to
                    // documentPicker's callback.
                    activity.documentPicker.launch(intent)
                } else {
                    ActivityCompat.requestPermissions(activity, activity.permissions, 101)
                }
            }
        }
    }
}
