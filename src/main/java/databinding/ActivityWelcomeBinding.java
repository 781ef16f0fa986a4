/*
 * Inflates activity_welcome and keeps its start button, found by id once; getRoot returns the
 * inflated tree that WelcomeActivity passes to setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.mysecret.diary.R;

/**
 * Views of activity_welcome, one field per view id the screen uses.
 */
public final class ActivityWelcomeBinding {
   private final View root;
   public final Button startButton;

   private ActivityWelcomeBinding(View root) {
      this.root = root;
      // Null if the layout has no startButton id.
      startButton = root.findViewById(R.id.startButton);
   }

   public View getRoot() {
      return root;
   }

   public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
      return new ActivityWelcomeBinding(inflater.inflate(R.layout.activity_welcome, null, false));
   }
}
