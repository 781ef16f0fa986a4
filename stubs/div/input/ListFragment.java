// Stand-in for DivKit's select input (DivKit is not served): a text view whose popup
// lists the options; focusTracker tracks the focused input of its div.
package div.input;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import div.input.InputFocusTracker;

public class ListFragment extends TextView {
   public InputFocusTracker focusTracker;
   public final ListPopupWindow popup;

   public ListFragment(Context context) {
      super(context);
      popup = new ListPopupWindow(context);
      popup.setAnchorView(this);
   }
}
