// Stand-in for DivKit's Div2View (DivKit is not served): the view that hosts a div layout and
// owns the focus tracker of its inputs.
package com.yandex.div.core.view2;

import android.content.Context;
import android.widget.FrameLayout;

import div.input.InputFocusTracker;

public class Div2View extends FrameLayout {
   private final InputFocusTracker inputFocusTracker = new InputFocusTracker();

   public Div2View(Context context) {
      super(context);
   }

   public InputFocusTracker getInputFocusTracker$div_release() {
      return inputFocusTracker;
   }
}
