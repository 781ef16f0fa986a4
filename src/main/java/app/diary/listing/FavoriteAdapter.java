/*
 * Shows favourite records as record_favorite rows, each with a shortened name, an image and a
 * heart button. A RecordItem counts as a favourite when its favorite field equals "1". The heart
 * gets a FavoriteRemoveListener, which uses this adapter's store and items to drop the record from
 * favourites and from the list. The store arrives as a FavoriteStoreImpl and is held through its
 * FavoriteStore type.
 */
package app.diary.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.mysecret.diary.R;

import app.database.RecordDatabaseHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.FavoriteStoreImpl;
import favoritestore.FavoriteStore;

import model.RecordItem;

import java.util.ArrayList;

public final class FavoriteAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public final FavoriteStore store;

    public FavoriteAdapter(Context context, ArrayList items, FavoriteStoreImpl storeOwner) {
        this.context = context;
        this.items = items;
        this.store = storeOwner;
        new RecordDatabaseHelper(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
        // The row index comes from the holder's binding position, not the parameter, and is used
        // both for the list lookup and for the removal listener.
        int currentPosition = viewHolder.getBindingAdapterPosition();
        RecordItem recordItem = (RecordItem) items.get(currentPosition);
        String id = recordItem.id;
        boolean isFavorite = recordItem.favorite.equals("1");
        ImageButton favoriteButton = viewHolder.favoriteButton;
        if (isFavorite) {
            favoriteButton.setImageResource(R.drawable.btn_heart_big_on);
            // FavoriteRemoveListener reads this flag and removes the record only while it is true.
            viewHolder.favorited = true;
        }
        String name = recordItem.name;
        // Names over 50 characters are cut to 50 and given "..."; e.g. 60 characters show as 50
        // plus the ellipsis.
        if (name.length() > 50) {
            name = name.substring(0, 50) + "...";
        }
        viewHolder.nameView.setText(name);
        String image = recordItem.image;
        // An empty image string shows the not_image placeholder. Otherwise Picasso loads the
        // string; fit scales it to the view's bounds and centerCrop fills them.
        if (image.isEmpty()) {
            viewHolder.profileImage.setImageResource(R.drawable.not_image);
        } else {
            RequestCreator imageRequest = Picasso.get().load(image);
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.into(viewHolder.profileImage);
        }
        // The listener captures the position at bind time, not at click time.
        favoriteButton.setOnClickListener(new FavoriteRemoveListener(this, viewHolder, id, currentPosition));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.record_favorite, parent, false);
        return new FavoriteViewHolder(view);
    }
}
