/*
 * Serves several dialogs through one listener and chooses the branch by mode. In each branch,
 * target is cast to the type that branch needs, so passing the wrong object throws
 * ClassCastException. Mode 0 wipes records and categories and refreshes MainActivity. Mode 1
 * rebuilds the record list from a category query. Mode 2 shows all records again. Any other mode
 * passes a camera or gallery choice to a callback. In every branch, which is the index of the
 * clicked item or button.
 */
package app.ui

import app.diary.listing.RecordAdapter
import analytics.AnalyticsConfig
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.mysecret.diary.R
import app.mysecret.diary.ui.MainActivity
import com.canhub.cropper.CropImageActivity.Source as PickSource
import app.database.RecordDatabaseHelper
import io.appmetrica.analytics.AppMetrica
import model.RecordItem

/**
 * Shared DialogInterface.OnClickListener.
 *
 *  - mode=0 → delete all records confirmation (MainActivity)
 *  - mode=1 → filter records by category (MainActivity)
 *  - mode=2 → show all records (MainActivity)
 *  - other  → PickSourceCallback (camera/gallery choice in CropImageActivity)
 */
class DialogClickListener(
    private val mode  : Int,
    private val target: Any
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val activity = target as MainActivity
                // Index 0 confirms the wipe and index 1 cancels; any other index is ignored.
                if (which == 0) {
                    // Delete all records
                    if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Удалил все записи")
                    val database = RecordDatabaseHelper.getInstance(activity).writableDatabase
                    database.execSQL("DELETE FROM MY_RECORDS_TABLE")
                    database.execSQL("DELETE FROM CATEGORY_NAME")
                    // Removing these SQLITE_SEQUENCE rows resets the AUTOINCREMENT counters, so
                    // the next record and the next category both get ID 1 again.
                    database.delete("SQLITE_SEQUENCE", "NAME = ?", arrayOf("MY_RECORDS_TABLE"))
                    database.delete("SQLITE_SEQUENCE", "NAME = ?", arrayOf("CATEGORY_NAME"))
                    database.close()
                    // The loading dialog is built from LoadingDialog's activity and stored in its
                    // dialog field, so the delayed dismiss below can reach it.
                    val loadingDialog = LoadingDialog(activity)
                    val builder = AlertDialog.Builder(loadingDialog.activity)
                    builder.setView(loadingDialog.activity.layoutInflater.inflate(R.layout.loading_dialog_after_all_delele, null))
                    builder.setCancelable(false)
                    loadingDialog.dialog = builder.create()
                    loadingDialog.dialog!!.show()
                    // Two seconds later, on the main thread, the dialog is dismissed, but only if
                    // the user has not already closed it.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { if (loadingDialog.dialog!!.isShowing) loadingDialog.dialog!!.dismiss() }, 2000
                    )
                    // onResume is called directly so that MainActivity's resume logic runs again
                    // against the now empty tables.
                    activity.onResume()
                    Toast.makeText(activity, R.string.delete_all, Toast.LENGTH_SHORT).show()
                } else if (which == 1) {
                    di.cancel()
                }
            }
            1 -> {
                // Show only the records of the chosen category
                val activity = target as MainActivity
                val orderByCatDialog = activity.orderByCatDialog
                // The loop only looks for the index equal to which. On a match it loads that
                // category and breaks, so at most one query runs.
                for (i in 0..orderByCatDialog.size) {
                    if (which == i) {
                        if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Сортировка записей")
                        val catName = activity.orderByCatDialog[which]
                        val helper = RecordDatabaseHelper.getInstance(activity)
                        val records = ArrayList<RecordItem>()
                        val database = helper.writableDatabase
                        // A LIKE pattern without wildcards matches the whole CATEGORY value, and
                        // in SQLite that match ignores ASCII case. A % or _ inside a category name
                        // still acts as a wildcard.
                        val cursor = database.rawQuery(
                            "SELECT * FROM MY_RECORDS_TABLE WHERE CATEGORY LIKE ?", arrayOf(catName)
                        )
                        // When no rows match, records stays empty and the title below shows 0.
                        if (cursor.count > 0 && cursor.moveToFirst()) {
                            do {
                                // The integer ID becomes a string by concatenation, so 7 becomes
                                // "7".
                                val id = "" + cursor.getInt(cursor.getColumnIndex("ID"))
                                val name = cursor.getString(cursor.getColumnIndex("NAME"))
                                val message = cursor.getString(cursor.getColumnIndex("MASSAGE"))
                                val image = cursor.getString(cursor.getColumnIndex("IMAGE"))
                                val category = cursor.getString(cursor.getColumnIndex("CATEGORY"))
                                val favorite = cursor.getString(cursor.getColumnIndex("FAVORITE"))
                                records.add(RecordItem(id, name, message, image, category, favorite))
                            } while (cursor.moveToNext())
                        }
                        database.close()
                        cursor.close()
                        // A new adapter replaces the old one instead of updating it, and the
                        // layout manager is rebuilt with the current spanCount.
                        activity.recordAdapter = RecordAdapter(
                            activity, records, activity.favorites,
                            activity.preferences, activity
                        )
                        val layoutManager = StaggeredGridLayoutManager(activity.spanCount, StaggeredGridLayoutManager.VERTICAL)
                        activity.binding.recordList.layoutManager = layoutManager
                        activity.binding.recordList.adapter = activity.recordAdapter
                        activity.recordCount = activity.recordAdapter!!.itemCount
                        // For example, with five matching records the title reads the total_record
                        // text followed by " 5".
                        activity.mainActionBar!!.setTitle(activity.getString(R.string.total_record) + " " + activity.recordCount)
                        break
                    }
                }
            }
            2 -> {
                val activity = target as MainActivity
                if (AnalyticsConfig.enabled) AppMetrica.reportEvent("Нажал [Показать все]")
                // allRecords is passed as it is, so this shows whatever list MainActivity last
                // stored there.
                activity.showRecords(activity.allRecords)
                di.dismiss()
            }
            else -> {
                // PickSourceCallback — camera vs gallery
                val callback = target as (PickSource) -> Unit
                // Only index 0 means camera; every other index picks the gallery. The cast to a
                // function type checks only that target is a one-argument function, not its
                // parameter type.
                callback.invoke(if (which == 0) PickSource.CAMERA else PickSource.GALLERY)
            }
        }
    }
}
