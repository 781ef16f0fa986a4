package helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import java.util.ArrayList;

import app.database.RecordDatabaseHelper;
import app.mysecret.diary.R;
import model.CategoryItem;

/**
 * Colours a screen for the theme name stored under PREF_OPTION_APP/themeColor, and reads the
 * categories.
 */
public final class ThemeHelper {
   /**
    * Created eagerly when the class loads, so getInstance never returns null.
    */
   private static final ThemeHelper INSTANCE = new ThemeHelper();

   public static ThemeHelper getInstance() {
      return INSTANCE;
   }

   /**
    * barTheme colours the action bar and statusTheme the status bar; lightStatusBar asks for dark
    * status bar icons. An unknown name gives the default theme's colour.
    */
   public void applyTheme(AppCompatActivity activity, ActionBar actionBar, String barTheme, String statusTheme, boolean lightStatusBar) {
      // A screen without an action bar still gets its status bar coloured below.
      if (actionBar != null) {
         actionBar.setBackgroundDrawable(new ColorDrawable(themeColor(activity, barTheme)));
      }
      Window window = activity.getWindow();
      window.setStatusBarColor(themeColor(activity, statusTheme));
      // Passing true gives dark status bar icons, which suit a light status colour.
      WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
   }

   private static int themeColor(Context context, String name) {
      int color;
      // A switch on a String throws NullPointerException when the name is null; any other unknown
      // name falls to the default colour.
      switch (name) {
         case "custom_theme_1":
            color = R.color.custom_theme_1;
            break;
         case "custom_theme_2":
            color = R.color.custom_theme_2;
            break;
         case "custom_theme_3":
            color = R.color.custom_theme_3;
            break;
         default:
            color = R.color.default_theme;
      }
      // Turns the resource id into an ARGB colour value for this context.
      return ContextCompat.getColor(context, color);
   }

   @SuppressWarnings("unchecked")
   public ArrayList<CategoryItem> getCategories(Context context) {
      // The category list is read through the RecordDatabaseHelper singleton.
      return RecordDatabaseHelper.getInstance(context).getCategories("CAT_ID");
   }
}
