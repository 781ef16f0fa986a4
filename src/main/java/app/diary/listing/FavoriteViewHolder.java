/*
 * Holds the image, name and heart button of one record_favorite row, plus a flag that marks
 * whether the bound record is a favourite.
 */
package app.diary.listing;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mysecret.diary.R;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView profileImage;
    public final ImageButton favoriteButton;
    /**
     * Starts false, and FavoriteAdapter only ever sets it to true; FavoriteRemoveListener acts
     * only while it is true.
     */
    public boolean favorited = false;

    public FavoriteViewHolder(View itemView) {
        super(itemView);
        this.profileImage = itemView.findViewById(R.id.profileLv);
        this.nameView = itemView.findViewById(R.id.nameTv);
        this.favoriteButton = itemView.findViewById(R.id.add_favorite);
    }
}
