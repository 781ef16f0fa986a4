/*
 * Click listener that reports a yes or no policy choice to AgreeDataPolicy.
 */
package app.ui;

import android.view.View;

import app.mysecret.diary.ui.AgreeDataPolicy;

public final class PolicyClickListener implements View.OnClickListener {
   public final int choice;
   public final AgreeDataPolicy policy;

   public PolicyClickListener(AgreeDataPolicy policy, int choice) {
      this.choice = choice;
      this.policy = policy;
   }

   @Override
   public final void onClick(View view) {
      // choice 0 sends TRUE, and every other value, such as 1 or -1, sends FALSE.
      switch (this.choice) {
         case 0:
            this.policy.onPolicyChoice(Boolean.TRUE);
            return;
         default:
            this.policy.onPolicyChoice(Boolean.FALSE);
      }
   }
}
