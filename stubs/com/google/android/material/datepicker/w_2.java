// Stand-in for the internals of material's MaterialDatePicker that switch between calendar and
// text input (newer than material 1.4.0; shrunk to w_2): G0 the confirm button, E0 the header
// toggle, x0 the input mode (0 calendar, 1 text), M() the date selector, Q() shows the page.
package com.google.android.material.datepicker;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

public class w_2 {
   public final View G0;
   public final CheckableImageButton E0;
   public final DateSelector<?> selector;
   public int x0;
   /** The input mode of the page shown, -1 before any. */
   public int shownMode = -1;

   public w_2(View confirmButton, CheckableImageButton toggle, DateSelector<?> selector) {
      this.G0 = confirmButton;
      this.E0 = toggle;
      this.selector = selector;
   }

   public DateSelector<?> M() {
      return selector;
   }

   /** Shows the picker page for the current input mode. */
   public void Q() {
      // Records the mode only; the library swaps the page.
      shownMode = x0;
   }
}
