/*
 * Binds RecordItem entries into record_new_ver cards for the main list, showing the name, message,
 * category, image and heart state. The heart uses a RecordClickListener in toggle mode backed by
 * the favorites store. A tap on the card opens a sheet through a RecordClickListener in sheet
 * mode, and the more button opens a RecordMenuOpener with edit and delete. Those listeners read
 * the database helper, items list and activity back through this adapter.
 */
package app.diary.listing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.mysecret.diary.R;

import androidx.core.content.ContextCompat;

import app.database.RecordDatabaseHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import favoritestore.FavoriteStore;
import app.ui.FavoriteStoreImpl;

import model.RecordItem;

import java.util.ArrayList;

public final class RecordAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final RecordDatabaseHelper database;
    public final Activity activity;
    public final ArrayList items;
    public final FavoriteStore favorites;
    /**
     * Not final: a null value passed in skips card styling entirely, while a non-null one is
     * replaced on the first bind by the PREF_OPTION_APP preferences.
     */
    public SharedPreferences prefs;

    public RecordAdapter(Context context, ArrayList items, FavoriteStoreImpl favoriteStore, SharedPreferences prefs, Activity activity) {
        this.context = context;
        this.items = items;
        this.favorites = favoriteStore;
        this.prefs = prefs;
        this.activity = activity;
        this.database = new RecordDatabaseHelper(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        // The binding adapter position, not the parameter, indexes the items list.
        int adapterPosition = viewHolder.getBindingAdapterPosition();
        if (this.prefs != null) {
            Context context = this.context;
            SharedPreferences optionPrefs = context.getSharedPreferences("PREF_OPTION_APP", Context.MODE_PRIVATE);
            this.prefs = optionPrefs;
            // When setNumTransparentCV is true, the card background and name colour come from
            // bg_card_view and card_view_text; otherwise this code leaves them untouched.
            if (optionPrefs.getBoolean("setNumTransparentCV", false)) {
                int bgColor = ContextCompat.getColor(context, R.color.bg_card_view);
                viewHolder.card.setCardBackgroundColor(bgColor);
                viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.card_view_text));
            }
        }
        RecordItem recordItem = (RecordItem) items.get(adapterPosition);
        String id = recordItem.id;
        String category = recordItem.category;
        // Both heart states and the favorited flag are set each bind, so a recycled view never
        // keeps the previous row's.
        boolean isFavorite = recordItem.favorite.equals("1");
        ImageButton favoriteButton = viewHolder.favoriteButton;
        if (isFavorite) {
            favoriteButton.setImageResource(R.drawable.btn_heart_big_on);
            viewHolder.favorited = true;
        } else {
            favoriteButton.setImageResource(R.drawable.btn_heart_big_off);
            viewHolder.favorited = false;
        }
        // The listener is given the record id as its text, so the toggle writes to that record in
        // the store.
        favoriteButton.setOnClickListener(new RecordClickListener(this, viewHolder, id));

        String name = recordItem.name;
        // Names and messages over 50 characters are cut to 50 and given "..."; the cut name is
        // also what the sheet and menu receive only if not cut here, since name keeps the full
        // text.
        if (name.length() > 50) {
            viewHolder.nameView.setText(name.substring(0, 50) + "...");
        } else {
            viewHolder.nameView.setText(name);
        }

        String message = recordItem.message;
        // Same cut as the name: a 51-character message shows its first 50 characters plus "...".
        if (message.length() > 50) {
            viewHolder.messageView.setText(message.substring(0, 50) + "...");
        } else {
            viewHolder.messageView.setText(message);
        }

        // The category is shown as stored, with no cut.
        viewHolder.categoryView.setText(category);

        String imageUrl = recordItem.image;
        if (imageUrl.isEmpty()) {
            viewHolder.profileImage.setImageResource(R.drawable.not_image);
        } else {
            RequestCreator imageRequest = Picasso.get().load(imageUrl);
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.into(viewHolder.profileImage);
        }

        // The sheet listener receives the full name and message, not the shortened text placed in
        // the row.
        viewHolder.itemView.setOnClickListener(new RecordClickListener(imageUrl, name, message));

        // The opener receives the full strings and image URL, which RecordMenuListener forwards as
        // extras to the edit screen.
        RecordMenuOpener menuOpener = new RecordMenuOpener(this, id, name, message, imageUrl, category);
        viewHolder.moreButton.setOnClickListener(menuOpener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView attaches rows itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.record_new_ver, parent, false);
        return new RecordViewHolder(view);
    }
}
