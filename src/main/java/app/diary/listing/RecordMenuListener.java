/*
 * Acts on the choice made in a record's edit/delete menu opened by RecordMenuOpener. Index 0
 * starts AddUpdateRecordActivity in edit mode with the record's fields as extras. Index 1 deletes
 * the row with that ID from MY_RECORDS_TABLE. After either, it refreshes the hosting MainActivity.
 */
package app.diary.listing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import analytics.AnalyticsConfig;

import app.mysecret.diary.ui.AddUpdateRecordActivity;
import app.mysecret.diary.ui.MainActivity;

import io.appmetrica.analytics.AppMetrica;

public final class RecordMenuListener implements DialogInterface.OnClickListener {
    public final String id;
    public final String name;
    public final String message;
    public final String image;
    public final String category;
    public final RecordMenuOpener menuOwner;

    public RecordMenuListener(RecordMenuOpener menuOwner, String id, String name, String message, String image, String category) {
        this.menuOwner = menuOwner;
        this.id = id;
        this.name = name;
        this.message = message;
        this.image = image;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecordAdapter adapter = this.menuOwner.adapter;
        if (which == 0) {
            Intent intent = new Intent(adapter.context, AddUpdateRecordActivity.class);
            // Extra keys are spelled as written here, "MASSAGE" included; the receiving screen has
            // to read the same keys.
            intent.putExtra("ID", this.id);
            intent.putExtra("NAME", this.name);
            intent.putExtra("MASSAGE", this.message);
            intent.putExtra("IMAGE", this.image);
            intent.putExtra("CATEGORY", this.category);
            intent.putExtra("isEditMode", true);
            if (AnalyticsConfig.enabled) {
                AppMetrica.reportEvent("Редактирование записи");
            }
            adapter.context.startActivity(intent);
        } else if (which == 1) {
            if (AnalyticsConfig.enabled) {
                AppMetrica.reportEvent("Удалил запись");
            }
            SQLiteDatabase db = adapter.database.getWritableDatabase();
            // Deletes by ID with a fresh writable handle, closed at once; the adapter's list is
            // not touched on this path.
            db.delete("MY_RECORDS_TABLE", "ID = ?", new String[]{this.id});
            db.close();
        }

        int size = adapter.items.size();
        // Size is read from the list as it stands, so 1 means this was the only row shown, and the
        // options menu is then invalidated. The context must be a MainActivity for both casts that
        // follow.
        Context context = adapter.context;
        if (size == 1) {
            ((MainActivity) context).invalidateOptionsMenu();
        }
        ((MainActivity) context).onResume();
    }
}
