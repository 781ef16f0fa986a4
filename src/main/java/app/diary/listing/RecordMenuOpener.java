/*
 * Opens the edit/delete menu for one record when its more button is tapped. It builds an
 * AlertDialog whose two items are the edit_item and del_item strings and hands the choice to a
 * RecordMenuListener carrying the record's fields. It sizes the dialog window from the screen of
 * the adapter's activity.
 */
package app.diary.listing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;

import app.mysecret.diary.R;

import java.util.Objects;

public final class RecordMenuOpener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final String category;
    public final String id;
    public final String image;
    public final String message;
    public final String name;

    public RecordMenuOpener(RecordAdapter adapter, String id, String name, String message, String image, String category) {
        this.adapter = adapter;
        this.id = id;
        this.name = name;
        this.message = message;
        this.image = image;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // Concatenating with "" turns a null field into the text "null", so the listener never
        // receives null strings.
        String idStr = "" + this.id;
        String nameStr = "" + this.name;
        String messageStr = "" + this.message;
        String imageStr = "" + this.image;
        String categoryStr = "" + this.category;

        // Order matters: index 0 is edit and index 1 is delete, matching the which values
        // RecordMenuListener checks.
        String[] options = new String[]{
            this.adapter.context.getString(R.string.edit_item),
            this.adapter.context.getString(R.string.del_item)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);

        RecordMenuListener listener = new RecordMenuListener(
            this, idStr, nameStr, messageStr, imageStr, categoryStr
        );
        builder.setItems(options, listener);

        DisplayMetrics metrics = new DisplayMetrics();
        this.adapter.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The window takes 60% of screen height and 90% of width, truncated. For example, a 2400
        // by 1080 screen gives 1440 high and 972 wide.
        int height = (int) (metrics.heightPixels * 0.6d);
        int width = (int) (metrics.widthPixels * 0.9d);

        Dialog dialog = builder.create();
        // requireNonNull throws NullPointerException if the created dialog has no window; the
        // layout is set before show.
        Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
        dialog.show();
    }
}
