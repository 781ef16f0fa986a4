/*
 * Backs up and restores the app's database file. The export button gets a
 * DatabaseBackupClickListener with code 0 and the import button one with code 1, and
 * showBackupPath displays where an export was written. A document picked through documentPicker
 * goes to importDatabase, which closes the shared database helper and copies the chosen file's
 * bytes over the RECORD_SQLITE_DB database file. A toast then reports success, or failure when an
 * IOException occurs.
 */
package app.mysecret.diary.ui

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.database.RecordDatabaseHelper
import app.mysecret.diary.R
import app.ui.DatabaseBackupClickListener
import databinding.ActivityExportImportBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ExportImportSqliteDatabaseActivity : AppCompatActivity() {
    lateinit var binding: ActivityExportImportBinding
    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    // The picked backup file is copied over the app's database.
    val documentPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // Nothing is copied unless the result is RESULT_OK and carries a data URI, so a cancelled
        // pick leaves the database untouched.
        if (result.resultCode == RESULT_OK && uri != null) importDatabase(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExportImportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.exportButton.setOnClickListener(DatabaseBackupClickListener(this, 0))
        binding.importButton.setOnClickListener(DatabaseBackupClickListener(this, 1))
    }

    // Shows where the exported backup went.
    fun showBackupPath(dst: File) {
        binding.pathText.text = getString(R.string.databaseExportedPath, dst.absolutePath)
    }

    private fun importDatabase(uri: Uri) {
        // This is the file named RECORD_SQLITE_DB in the app's database directory, and the copy
        // overwrites it in place.
        val dst = getDatabasePath("RECORD_SQLITE_DB")
        try {
            // The shared helper is closed first, so its next use opens the copied file.
            RecordDatabaseHelper.getInstance(this).close()
            // Creates the database directory when it does not exist yet, for example before any
            // database has been opened; without it FileOutputStream would fail to create the file.
            dst.parentFile?.mkdirs()
            // use closes both streams, including when the copy throws.
            contentResolver.openInputStream(uri)!!.use { input ->
                FileOutputStream(dst).use { input.copyTo(it) }
            }
            Toast.makeText(this, getString(R.string.databaseImported), Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            // Any IOException from opening, creating or copying lands here and shows the failure
            // toast instead of the success one.
            Toast.makeText(this, getString(R.string.databaseImportedToast), Toast.LENGTH_LONG).show()
        }
    }
}
