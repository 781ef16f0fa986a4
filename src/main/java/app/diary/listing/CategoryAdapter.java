/*
 * Binds CategoryItem rows, each with a string id and a name, into cat_item_card views and wires
 * each row's edit and delete buttons. The adapter owns a RecordDatabaseHelper, and the category
 * listeners use it through the database field. The items list is the one those listeners remove
 * from. The row with id "1" is treated as the default category and shows no controls.
 * selectionMode sets the checkbox state of every row on its next bind.
 */
package app.diary.listing;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mysecret.diary.R;

import app.database.RecordDatabaseHelper;

import model.CategoryItem;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public final RecordDatabaseHelper database;
    /**
     * When true, each bound checkbox is enabled and checked; when false, it is disabled and
     * unchecked. A change shows only after rows are rebound.
     */
    public boolean selectionMode;

    public CategoryAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        // Kept in a field because the listeners built in onBindViewHolder reach the database
        // through this adapter.
        this.database = new RecordDatabaseHelper(context);
        // The categories read here are collected into a local list that is not used further.
        ArrayList data = new ArrayList();
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        Cursor rawQuery = writableDatabase.rawQuery("SELECT * FROM CATEGORY_NAME", null);
        // moveToFirst returns false on an empty result, so an empty table skips the loop.
        if (rawQuery.getCount() > 0 && rawQuery.moveToFirst()) {
            do {
                // CAT_ID is read as an int and turned into text by concatenation, so 7 becomes
                // "7".
                data.add(new CategoryItem("" + rawQuery.getInt(rawQuery.getColumnIndex("CAT_ID")), rawQuery.getString(rawQuery.getColumnIndex("CAT_NAME"))));
            } while (rawQuery.moveToNext());
        }
        writableDatabase.close();
        rawQuery.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // items is a raw ArrayList, so any element that is not a CategoryItem fails only here at
        // bind time.
        CategoryItem categoryItem = (CategoryItem) items.get(position);
        String id = categoryItem.id;
        String title = categoryItem.name;
        viewHolder.titleView.setText(title);

        viewHolder.checkBox.setEnabled(this.selectionMode);
        viewHolder.checkBox.setChecked(this.selectionMode);
        // Only the exact string "1" marks the default; "01" would be treated as an ordinary
        // category.
        boolean isDefaultCategory = id.equals("1");
        final CheckBox checkBox = viewHolder.checkBox;
        final TextView titleView = viewHolder.titleView;
        final ImageButton editButton = viewHolder.editButton;
        final ImageButton deleteButton = viewHolder.deleteButton;

        // The default category (id "1") is centred and its controls are hidden, also on a row
        // recycled from another category.
        if (!isDefaultCategory) {
            View[] views = {checkBox, editButton, deleteButton};
            for (int i = 0; i < 3; i++) {
                views[i].setVisibility(View.VISIBLE);
            }
            titleView.setGravity(Gravity.START);
            editButton.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            titleView.setGravity(Gravity.CENTER);
        }

        // The edit button listener is built with mode 0, passing the id before the title.
        editButton.setOnClickListener(new CategoryActionClickListener(this, viewHolder, id, title, 0));

        // The delete button listener uses mode 1 and passes the title before the id, the reverse
        // of the edit call, so the order must match that constructor.
        deleteButton.setOnClickListener(new CategoryActionClickListener(this, viewHolder, title, id, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, as RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.cat_item_card, parent, false);
        return new CategoryViewHolder(view);
    }
}
