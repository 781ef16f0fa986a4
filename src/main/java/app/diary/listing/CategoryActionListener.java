/*
 * Handles the button presses of the category rename and delete dialogs for one CategoryAdapter
 * row. The constructor fixes the job: the one taking an EditText sets mode 0 (rename), and the one
 * taking a name sets mode 1 (delete). payload holds that EditText or that name. Both paths change
 * the CATEGORY_NAME table through the adapter's database helper, close it, show a toast and then
 * call onResume on the hosting CategoryActivity, so the host must be that activity.
 */
package app.diary.listing;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import analytics.AnalyticsConfig;

import app.mysecret.diary.R;
import app.mysecret.diary.ui.section.CategoryActivity;

import io.appmetrica.analytics.AppMetrica;

public final class CategoryActionListener implements DialogInterface.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;
    public final String categoryId;
    public final View view;
    /**
     * Typed Object so one field serves both modes; onClick casts it back according to mode, so a
     * mode that does not match its payload throws ClassCastException.
     */
    public final Object payload;
    public final int mode;

    public CategoryActionListener(CategoryAdapter adapter, EditText editText, View view, int position, String categoryId) {
        this.mode = 0;
        this.adapter = adapter;
        this.payload = editText;
        this.view = view;
        this.position = position;
        this.categoryId = categoryId;
    }

    public CategoryActionListener(CategoryAdapter adapter, int position, String categoryId, View view, String categoryName) {
        this.mode = 1;
        this.adapter = adapter;
        this.position = position;
        this.categoryId = categoryId;
        this.view = view;
        this.payload = categoryName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                EditText editText = (EditText) payload;
                // The input is trimmed, so a name made only of spaces counts as empty: it gets the
                // warning toast and the database is not touched.
                String newName = editText.getText().toString().trim();
                if (newName.isEmpty()) {
                    Toast.makeText(view.getContext(), view.getResources().getString(R.string.field_empty_category), Toast.LENGTH_SHORT).show();
                } else {
                    // The adapter is notified before the row is written, and the items list is not
                    // changed on this path.
                    adapter.notifyItemChanged(position);
                    adapter.notifyDataSetChanged();
                    if (AnalyticsConfig.enabled) {
                        AppMetrica.reportEvent("Отредактировал категорию");
                    }
                    SQLiteDatabase writableDatabase = adapter.database.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("CAT_ID", categoryId);
                    contentValues.put("CAT_NAME", newName);
                    // The update matches on CAT_ID and writes the same id back, so only CAT_NAME
                    // changes.
                    writableDatabase.update("CATEGORY_NAME", contentValues, "CAT_ID = ?", new String[]{categoryId});
                    // Each click opens its own writable handle and closes it right after the
                    // single update.
                    writableDatabase.close();
                    Toast.makeText(view.getContext(), view.getResources().getString(R.string.category_update), Toast.LENGTH_SHORT).show();
                    ((CategoryActivity) adapter.context).onResume();
                }
                break;
            default:
                String categoryName = (String) payload;
                // Mode 1 falls into default; there, only button index 0 deletes and any other
                // index does nothing.
                if (which == 0) {
                    // The in-memory row goes first, at the position captured when this listener
                    // was built.
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyDataSetChanged();
                    if (AnalyticsConfig.enabled) {
                        AppMetrica.reportEvent("Удалил категорию");
                    }
                    SQLiteDatabase writableDatabase2 = adapter.database.getWritableDatabase();
                    writableDatabase2.delete("CATEGORY_NAME", "CAT_ID=?", new String[]{categoryId});
                    // Every higher CAT_ID moves down by one, so ids stay contiguous. For example,
                    // deleting 3 from ids 1 to 5 turns the former 4 and 5 into 3 and 4. The id is
                    // spliced into the SQL as text, so it must be numeric.
                    writableDatabase2.execSQL("UPDATE CATEGORY_NAME SET CAT_ID = CAT_ID -1  WHERE CAT_ID > " + categoryId + ";");
                    writableDatabase2.close();

                    // The toast appends the deleted name. The host is then reached through the row
                    // view's context rather than adapter.context, and the cast still requires a
                    // CategoryActivity.
                    String string = view.getResources().getString(R.string.category_delete);
                    Toast.makeText(view.getContext(), string + " " + categoryName, Toast.LENGTH_SHORT).show();
                    ((CategoryActivity) view.getContext()).onResume();
                }
                break;
        }
    }
}
