/*
 * Inflates activity_pin_code and holds its title, PIN indicator, keypad container, the ten digit
 * buttons button0 to button9 and a delete button. Each is looked up by id once, when inflate
 * builds the binding, and getRoot returns the inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import app.mysecret.diary.R;

/**
 * Views of activity_pin_code, one field per view id the screen uses.
 */
public final class ActivityPinCodeBinding {
   private final View root;
   public final TextView title;
   public final TextView pinIndicator;
   public final ViewGroup keyboard;
   /**
    * The digit buttons are separate fields rather than an array, so code that handles all ten has
    * to name each one.
    */
   public final MaterialButton button0;
   public final MaterialButton button1;
   public final MaterialButton button2;
   public final MaterialButton button3;
   public final MaterialButton button4;
   public final MaterialButton button5;
   public final MaterialButton button6;
   public final MaterialButton button7;
   public final MaterialButton button8;
   public final MaterialButton button9;
   public final MaterialButton deleteButton;

   /**
    * Ids are resolved from the whole tree, so a button nested inside keyboard is still found from
    * the root.
    */
   private ActivityPinCodeBinding(View root) {
      this.root = root;
      title = root.findViewById(R.id.title);
      pinIndicator = root.findViewById(R.id.pinIndicator);
      keyboard = root.findViewById(R.id.keyboard);
      button0 = root.findViewById(R.id.button0);
      button1 = root.findViewById(R.id.button1);
      button2 = root.findViewById(R.id.button2);
      button3 = root.findViewById(R.id.button3);
      button4 = root.findViewById(R.id.button4);
      button5 = root.findViewById(R.id.button5);
      button6 = root.findViewById(R.id.button6);
      button7 = root.findViewById(R.id.button7);
      button8 = root.findViewById(R.id.button8);
      button9 = root.findViewById(R.id.button9);
      deleteButton = root.findViewById(R.id.deleteButton);
   }

   public View getRoot() {
      return root;
   }

   public static ActivityPinCodeBinding inflate(LayoutInflater inflater) {
      // Each call inflates a fresh tree, so two bindings never share views.
      return new ActivityPinCodeBinding(inflater.inflate(R.layout.activity_pin_code, null, false));
   }
}
