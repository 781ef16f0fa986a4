/*
 * Inflates activity_favorite, whose root is itself the RecyclerView, so getRoot returns the list
 * and no lookup is needed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mysecret.diary.R;

/**
 * Views of activity_favorite: the list is the whole layout.
 */
public final class ActivityFavoriteBinding {
   public final RecyclerView favoriteList;

   private ActivityFavoriteBinding(View root) {
      // Throws ClassCastException when the layout's root is not a RecyclerView.
      favoriteList = (RecyclerView) root;
   }

   public View getRoot() {
      return favoriteList;
   }

   public static ActivityFavoriteBinding inflate(LayoutInflater inflater) {
      return new ActivityFavoriteBinding(inflater.inflate(R.layout.activity_favorite, null, false));
   }
}
