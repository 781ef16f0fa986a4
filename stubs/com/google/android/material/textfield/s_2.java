// Stand-in for material's PasswordToggleEndIconDelegate (package-private; shrunk to s_2): the end
// icon that shows or hides a password field's text; checked while the text is shown.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class s_2 {
   public EditText f;
   public boolean checked;

   public s_2(EditText f) {
      this.f = f;
   }

   /** Brings the icon in line with the field. */
   public void q() {
      checked = f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod);
   }
}
