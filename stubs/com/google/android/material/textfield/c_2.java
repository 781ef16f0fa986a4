// Stand-in for material's ClearTextEndIconDelegate (package-private; shrunk to c_2): the end icon
// that clears a text field, shown while the field has text.
package com.google.android.material.textfield;

import android.widget.EditText;

public class c_2 {
   public EditText i;
   public boolean iconShown;

   public c_2(EditText i) {
      this.i = i;
   }

   /** Shows or hides the clear icon (the library animates it). */
   public void t(boolean show) {
      iconShown = show;
   }

   /** Brings the icon in line with the field. */
   public void q() {
      t(i != null && i.length() > 0);
   }
}
