/*
 * Immutable pair that keeps a PopupMenu and a Model together in one object.
 */
package app.pool;

import androidx.appcompat.widget.PopupMenu;

import app.data.Model;

public final class ViewAndModel {
   public final Model model;
   public final PopupMenu view;

   public ViewAndModel(PopupMenu view, Model model) {
      this.view = view;
      this.model = model;
   }
}
