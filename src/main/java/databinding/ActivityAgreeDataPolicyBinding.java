/*
 * Inflates activity_agree_data_policy and holds its agree and refuse buttons, each found by id
 * once at construction; getRoot returns the inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.mysecret.diary.R;

/**
 * Views of activity_agree_data_policy, one field per view id the screen uses.
 */
public final class ActivityAgreeDataPolicyBinding {
   private final View root;
   public final Button agreeButton;
   public final Button refuseButton;

   /**
    * Only inflate calls this, so the root always comes from the matching layout.
    */
   private ActivityAgreeDataPolicyBinding(View root) {
      this.root = root;
      agreeButton = root.findViewById(R.id.agreeButton);
      refuseButton = root.findViewById(R.id.refuseButton);
   }

   public View getRoot() {
      return root;
   }

   public static ActivityAgreeDataPolicyBinding inflate(LayoutInflater inflater) {
      return new ActivityAgreeDataPolicyBinding(inflater.inflate(R.layout.activity_agree_data_policy, null, false));
   }
}
