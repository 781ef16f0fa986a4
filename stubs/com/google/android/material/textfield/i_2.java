// Stands in for material's DropdownMenuEndIconDelegate (package-private in the library, shrunk to
// i_2): the end icon of an exposed dropdown menu, which opens and closes its AutoCompleteTextView's
// dropdown.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class i_2 {
   /** The dropdown's text view. */
   public AutoCompleteTextView h;
   /** Set after the popup was dismissed, so that the next toggle only clears it. */
   public boolean m;
   /** When the dropdown was last toggled, in ms. */
   public long o;
   /** Whether the end icon shows the open state. */
   public boolean checked;

   public i_2(AutoCompleteTextView h) {
      this.h = h;
   }

   /** Sets the end icon's open state. */
   public void t(boolean checked) {
      this.checked = checked;
   }

   /** Opens the dropdown when closed and closes it when open, unless m is set. */
   public void u() {
      if (h == null) {
         return;
      }
      if (m) {
         m = false;
         return;
      }
      t(!checked);
      if (checked) {
         h.requestFocus();
         h.showDropDown();
      } else {
         h.dismissDropDown();
      }
   }
}
