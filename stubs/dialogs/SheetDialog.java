// Stands in for material's SheetDialog (the base of its sheet dialogs, in a newer material than
// the one served here): a dialog that a touch outside it dismisses.
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class SheetDialog extends AppCompatDialog {
   public SheetDialog(Context context) {
      super(context);
   }
}
