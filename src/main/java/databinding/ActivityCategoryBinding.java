/*
 * Inflates activity_category, whose root is itself the RecyclerView, so no lookup is needed and
 * getRoot returns the list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mysecret.diary.R;

/**
 * Views of activity_category: the list is the whole layout.
 */
public final class ActivityCategoryBinding {
   public final RecyclerView categoryList;

   private ActivityCategoryBinding(View root) {
      // The cast throws ClassCastException if the layout's root is not a RecyclerView.
      categoryList = (RecyclerView) root;
   }

   public View getRoot() {
      return categoryList;
   }

   public static ActivityCategoryBinding inflate(LayoutInflater inflater) {
      return new ActivityCategoryBinding(inflater.inflate(R.layout.activity_category, null, false));
   }
}
