// Stand-in for DivKit's input focus tracker (DivKit is not served): remembers which view of a div
// layout holds the focus.
package div.input;

import android.view.View;

public final class InputFocusTracker {
   public View focusedView;
}
