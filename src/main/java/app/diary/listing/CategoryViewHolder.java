/*
 * Caches the checkbox, title and edit/delete buttons of one cat_item_card view, so CategoryAdapter
 * can rebind them without repeating lookups.
 */
package app.diary.listing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mysecret.diary.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;
    public final TextView titleView;
    public final ImageButton deleteButton;
    public final ImageButton editButton;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        // The lookups run once per created view. Each id must exist in the layout, or the field is
        // null and binding throws NullPointerException.
        this.checkBox = itemView.findViewById(R.id.chk_selected);
        this.titleView = itemView.findViewById(R.id.title_cat);
        this.deleteButton = itemView.findViewById(R.id.btn_delete_unit);
        this.editButton = itemView.findViewById(R.id.btn_edit);
    }
}
