// Stand-in for material's SideSheetBehavior (newer than the material 1.4.0 served): j is its drag
// helper, i its state (2 = settling), y(state) sets the state.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
   public ViewDragHelper j;
   public int i;

   public void y(int state) {
      // Only stores the state; the library also notifies its callbacks.
      i = state;
   }
}
