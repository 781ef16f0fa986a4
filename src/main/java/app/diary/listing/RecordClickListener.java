/*
 * One click listener class serves two jobs in RecordAdapter rows, chosen by the constructor and
 * stored in mode. Mode 0 is built with the adapter, holder and record id. It toggles the record's
 * favourite state by flipping the holder flag, writing 1 or 0 through the adapter's FavoriteStore,
 * swapping the heart icon and showing a toast. Mode 1 is built with an image URL, title and
 * message, and opens a BottomSheetDialog showing them. The fields first, second and text change
 * meaning between modes, so each must be read with the cast that matches.
 */
package app.diary.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import analytics.AnalyticsConfig;

import app.mysecret.diary.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.appmetrica.analytics.AppMetrica;

import favoritestore.FavoriteStore;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RecordClickListener implements View.OnClickListener {
    /**
     * Holds the RecordAdapter in mode 0 and the title string in mode 1.
     */
    public final Object first;
    /**
     * Holds the RecordViewHolder in mode 0 and the message string in mode 1.
     */
    public final Object second;
    /**
     * Holds the record id passed to setFavorite in mode 0 and the image URL in mode 1.
     */
    public final String text;
    public final int mode;

    public RecordClickListener(RecordAdapter adapter, RecordViewHolder holder, String text) {
        this.mode = 0;
        this.first = adapter;
        this.second = holder;
        this.text = text;
    }

    public RecordClickListener(String imageUrl, String title, String message) {
        this.mode = 1;
        this.text = imageUrl;
        this.first = title;
        this.second = message;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                RecordAdapter adapter = (RecordAdapter) first;
                RecordViewHolder viewHolder = (RecordViewHolder) second;

                // The flag is flipped before the branch, so the branch acts on the new state. For
                // example, a record bound as not favourite turns true, and 1 is written.
                viewHolder.favorited = !viewHolder.favorited;

                FavoriteStore store = adapter.favorites;
                // favoriteButton is an ImageButton, held here through its ImageView supertype just
                // to swap the icon.
                ImageView imageView = viewHolder.favoriteButton;
                if (viewHolder.favorited) {
                    if (AnalyticsConfig.enabled) {
                        AppMetrica.reportEvent("Добавил в избранное");
                    }
                    store.setFavorite(1, text);
                    imageView.setImageResource(R.drawable.btn_heart_big_on);
                    Toast.makeText(view.getContext(), adapter.context.getString(R.string.add_to_favorite), Toast.LENGTH_SHORT).show();
                } else {
                    if (AnalyticsConfig.enabled) {
                        AppMetrica.reportEvent("Удалил из избранного");
                    }
                    store.setFavorite(0, text);
                    imageView.setImageResource(R.drawable.btn_heart_big_off);
                    Toast.makeText(view.getContext(), adapter.context.getString(R.string.remove_favorites), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Context context = view.getContext();
                String title = (String) first;
                String message = (String) second;
                if (AnalyticsConfig.enabled) {
                    AppMetrica.reportEvent("Открыл BottomSheetDialog на главной");
                }
                BottomSheetDialog bottomSheet = new BottomSheetDialog(context);
                // Two-argument inflate attaches to a non-null root and returns that root. If the
                // clicked view has no R.id.bottomSheet child, the root is null and the inflated
                // sheet layout itself comes back.
                View bottomSheetView = LayoutInflater.from(view.getContext()).inflate(
                        R.layout.botton_sheet,
                        (ViewGroup) view.findViewById(R.id.bottomSheet)
                );
                TextView title_text = (TextView) bottomSheetView.findViewById(R.id.titleSheet);
                TextView desc_text = (TextView) bottomSheetView.findViewById(R.id.massageSheet);
                ImageView image_icon = (ImageView) bottomSheetView.findViewById(R.id.imageSheet);
                ImageButton sheet_button = (ImageButton) bottomSheetView.findViewById(R.id.closeSheetW);
                // fit with centerInside scales the whole picture to lie within the sheet image's
                // bounds without cropping.
                RequestCreator imageRequest = Picasso.get().load(text);
                imageRequest.fit();
                imageRequest.centerInside();
                imageRequest.into(image_icon);
                title_text.setText(title);
                desc_text.setText(message);
                bottomSheet.setContentView(bottomSheetView);
                bottomSheet.show();
                // The sheet's close button gets a listener built with 0 and this sheet.
                sheet_button.setOnClickListener(new ActionClickListener(0, bottomSheet));
                break;
        }
    }
}
