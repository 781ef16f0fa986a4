package app.pool;

import androidx.appcompat.widget.w_2;

import app.data.Model;

/**
 * Pairs a view with its model so both travel together.
 */
public final class ViewAndModel {
   public final Model model;
   public final w_2 view;

   public ViewAndModel(w_2 view, Model model) {
      this.view = view;
      this.model = model;
   }
}
