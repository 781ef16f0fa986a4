/*
 * Inflates activity_export_import and keeps its export and import buttons and its path text view.
 * Each is found by id once, when the binding is built, and getRoot returns the whole inflated
 * tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.mysecret.diary.R;

/**
 * Views of activity_export_import, one field per view id the screen uses.
 */
public final class ActivityExportImportBinding {
   private final View root;
   public final Button exportButton;
   public final Button importButton;
   public final TextView pathText;

   private ActivityExportImportBinding(View root) {
      this.root = root;
      exportButton = root.findViewById(R.id.exportButton);
      importButton = root.findViewById(R.id.importButton);
      // As with each lookup here, this is null if the layout has no view with this id.
      pathText = root.findViewById(R.id.pathText);
   }

   public View getRoot() {
      return root;
   }

   public static ActivityExportImportBinding inflate(LayoutInflater inflater) {
      return new ActivityExportImportBinding(inflater.inflate(R.layout.activity_export_import, null, false));
   }
}
