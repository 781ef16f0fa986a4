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

    override fun onClick(view: View?) {
        val host = activity
        when (mode) {
            0 -> {
                // Export: copy the database file to Downloads
                if (ContextCompat.checkSelfPermission(host, host.permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    val calendar = Calendar.getInstance()
                    // Calendar field 5 is DAY_OF_MONTH, 2 is MONTH (zero-based, so + 1) and 1 is
                    // YEAR. For example, 3 March 2024 gives "BackupSQLiteDB-3-3-2024". A second
                    // export on the same day writes to the same file name.
                    val strFile  = "BackupSQLiteDB-" + calendar.get(5) + "-" + (calendar.get(2) + 1) + "-" + calendar.get(1)
                    // The app's own database file, wherever the system keeps it.
                    val src  = host.getDatabasePath("RECORD_SQLITE_DB")
                    val dir  = File("${host.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/")
                    val dst  = File(dir, strFile)
                    try {
                        // The nested use blocks close the channels and streams in reverse order,
                        // even when the transfer throws.
                        FileInputStream(src).use { sis ->
                            FileOutputStream(dst).use { dos ->
                                sis.channel.use { srcCh ->
                                    dos.channel.use { dstCh ->
                                        dstCh.transferFrom(srcCh, 0L, srcCh.size())
                                        Toast.makeText(host, host.resources.getString(R.string.databaseExported), Toast.LENGTH_LONG).show()
                                        if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Пользователь экспортировал базу из прилы")
                                        // This runs only after the transfer returned without
                                        // throwing.
                                        host.showBackupPath(dst)
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // Any IOException lands here, including a missing source file. The user
                        // sees a toast instead of a crash.
                        val err = "Error: ${e.localizedMessage}"
                        if (AnalyticsConfig.loggingEnabled) Log.d("APP_LOG", err)
                        Toast.makeText(host, host.resources.getString(R.string.databaseExportedToast), Toast.LENGTH_LONG).show()
                    }
                } else {
                    // Export and import both request with code 101, so the permission result alone
                    // cannot tell which button asked.
                    ActivityCompat.requestPermissions(host, host.permissions, 101)
                }
            }
            else -> {
                // Import: let the user pick a database file
                if (ContextCompat.checkSelfPermission(host, host.permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                    // The wildcard type together with EXTRA_MIME_TYPES narrows the picker to the
                    // two listed types.
                    intent.setType("*/*")
                    intent.addCategory("android.intent.category.OPENABLE")
                    intent.putExtra(
                        "android.intent.extra.MIME_TYPES",
                        arrayOf("application/x-sqlite3", "application/octet-stream")
                    )
                    host.documentPicker.launch(intent)
                } else {
                    ActivityCompat.requestPermissions(host, host.permissions, 101)
                }
            }
        }
    }
}
