/*
 * Inflates activity_option_app and holds the views of the settings screen. These are a progress
 * bar and a content container that are swapped during loading, the theme and column radio groups,
 * the transparency switch and its row, and the two background buttons. Each is found by id once,
 * when inflate builds the binding, and getRoot returns the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.appcompat.widget.SwitchCompat;

import app.mysecret.diary.R;

/**
 * Views of activity_option_app, one field per view id the screen uses.
 */
public final class ActivityOptionAppBinding {
   private final View root;
   public final ProgressBar loadingView;
   /**
    * Kept as a plain View, so a view of any type under this id fits.
    */
   public final View contentLayout;
   public final RadioGroup themeGroup;
   public final RadioGroup columnGroup;
   public final SwitchCompat optionSwitch;
   public final View switchRow;
   public final Button bgImageButton;
   public final Button bgColorButton;

   private ActivityOptionAppBinding(View root) {
      this.root = root;
      loadingView = root.findViewById(R.id.loadingView);
      contentLayout = root.findViewById(R.id.contentLayout);
      themeGroup = root.findViewById(R.id.themeGroup);
      columnGroup = root.findViewById(R.id.columnGroup);
      optionSwitch = root.findViewById(R.id.optionSwitch);
      switchRow = root.findViewById(R.id.switchRow);
      bgImageButton = root.findViewById(R.id.bgImageButton);
      bgColorButton = root.findViewById(R.id.bgColorButton);
   }

   public View getRoot() {
      return root;
   }

   public static ActivityOptionAppBinding inflate(LayoutInflater inflater) {
      return new ActivityOptionAppBinding(inflater.inflate(R.layout.activity_option_app, null, false));
   }
}
