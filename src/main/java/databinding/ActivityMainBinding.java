/*
 * Inflates activity_main, whose root is a DrawerLayout, and holds the navigation drawer, record
 * list, add button and background image found inside it. getRoot returns the drawer itself, since
 * no separate root field is kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.mysecret.diary.R;

/**
 * Views of activity_main, one field per view id the screen uses.
 */
public final class ActivityMainBinding {
   public final DrawerLayout drawerLayout;
   public final NavigationView navView;
   public final RecyclerView recordList;
   public final FloatingActionButton addRecordFab;
   public final ImageView backgroundImage;

   private ActivityMainBinding(View root) {
      // The root view must be a DrawerLayout or this cast throws; the other views are searched for
      // beneath it.
      drawerLayout = (DrawerLayout) root;
      navView = root.findViewById(R.id.navView);
      recordList = root.findViewById(R.id.recordList);
      addRecordFab = root.findViewById(R.id.addRecordFab);
      backgroundImage = root.findViewById(R.id.backgroundImage);
   }

   public View getRoot() {
      return drawerLayout;
   }

   public static ActivityMainBinding inflate(LayoutInflater inflater) {
      return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
   }
}
