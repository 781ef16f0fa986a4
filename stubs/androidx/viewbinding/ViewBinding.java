// Stand-in for androidx.viewbinding's ViewBinding (androidx.databinding:viewbinding is not served
// here): the colour picker and the cropper load it at run time.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
   View getRoot();
}
