/*
 * Caches the views of one record_new_ver card for RecordAdapter: card container, name, message,
 * category, image, heart button and more button. It also holds the favourite flag that the heart
 * toggle flips.
 */
package app.diary.listing;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.mysecret.diary.R;

public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView nameView;
    public final TextView messageView;
    public final TextView categoryView;
    public final ImageView profileImage;
    public final ImageButton favoriteButton;
    /**
     * Held as an ImageView; only a click listener is set on it.
     */
    public final ImageView moreButton;
    /**
     * RecordAdapter sets this on every bind, and RecordClickListener in mode 0 flips it before
     * writing the store.
     */
    public boolean favorited = false;

    public RecordViewHolder(View itemView) {
        super(itemView);
        this.card = itemView.findViewById(R.id.CardRecordView);
        this.profileImage = itemView.findViewById(R.id.profileLv);
        this.nameView = itemView.findViewById(R.id.nameTv);
        this.messageView = itemView.findViewById(R.id.massage);
        this.categoryView = itemView.findViewById(R.id.category);
        this.moreButton = itemView.findViewById(R.id.moreBtn);
        this.favoriteButton = itemView.findViewById(R.id.add_favorite);
    }
}
