/*
 * Removes a record from favourites when its heart is tapped in the favourites list. It writes 0
 * for the record id to the adapter's store, drops the row at the captured position from the
 * adapter's list, shows a toast and calls onResume on the hosting FavoriteActivity.
 */
package app.diary.listing;

import android.view.View;
import android.widget.Toast;

import analytics.AnalyticsConfig;

import app.mysecret.diary.ui.section.FavoriteActivity;

import io.appmetrica.analytics.AppMetrica;

public final class FavoriteRemoveListener implements View.OnClickListener {
    public final FavoriteAdapter favoriteAdapter;
    public final FavoriteViewHolder holder;
    public final String id;
    public final int position;

    public FavoriteRemoveListener(FavoriteAdapter adapter, FavoriteViewHolder holder, String id, int position) {
        this.favoriteAdapter = adapter;
        this.holder = holder;
        this.id = id;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FavoriteAdapter adapter = this.favoriteAdapter;
        // Nothing happens unless FavoriteAdapter marked this holder as favourited during bind.
        if (this.holder.favorited) {
            adapter.store.setFavorite(0, this.id);
            // Uses the index captured at bind, so the removal targets the row as the list stood
            // then.
            adapter.items.remove(this.position);
            adapter.notifyItemRemoved(this.position);
            adapter.notifyDataSetChanged();
            if (AnalyticsConfig.enabled) {
                AppMetrica.reportEvent("Удалил из избранного");
            }
            // The toast text is fixed here, not taken from resources. adapter.context must be a
            // FavoriteActivity for the cast that follows.
            Toast.makeText(view.getContext(), "Removed from favorites", Toast.LENGTH_SHORT).show();
            ((FavoriteActivity) adapter.context).onResume();
        }
    }
}
