/*
 * ViewListener that records which of two targets it wraps. kind 0 means a MainActivity and kind 1
 * means a NavigationView, and both are stored as a KeyEvent.Callback.
 */
package app.ui;

import android.view.KeyEvent;

import app.mysecret.diary.ui.MainActivity;
import app.view.ViewListener;

import com.google.android.material.navigation.NavigationView;

public final class CallbackHolder implements ViewListener {
   public final int kind;
   public final KeyEvent.Callback target;

   public CallbackHolder(MainActivity activity) {
      this.kind = 0;
      this.target = activity;
   }

   public CallbackHolder(NavigationView view) {
      this.kind = 1;
      this.target = view;
   }
}
