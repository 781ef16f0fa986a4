// Stand-in for the statics of androidx.core's ActivityRecreator (package-private there): the
// ActivityThread members that relaunching an activity needs on API 26 and 27, found by
// reflection; a member this platform lacks is null.
package compat;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class RecreateHelper {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static final Class<?> activityThreadClass = threadClass();
   public static final Field mainThreadField = field("mMainThread");
   public static final Field tokenField = field("mToken");
   public static final Method stopActivityMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
   public static final Method stopActivityMethodLegacy = method("performStopActivity", IBinder.class, boolean.class);
   public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
         ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
               Configuration.class, Configuration.class, boolean.class, boolean.class)
         : null;

   private RecreateHelper() {
   }

   private static Class<?> threadClass() {
      try {
         return Class.forName("android.app.ActivityThread");
      } catch (Throwable e) {
         return null;
      }
   }

   private static Field field(String name) {
      try {
         Field field = android.app.Activity.class.getDeclaredField(name);
         field.setAccessible(true);
         return field;
      } catch (Throwable e) {
         return null;
      }
   }

   private static Method method(String name, Class<?>... types) {
      try {
         Method method = activityThreadClass.getDeclaredMethod(name, types);
         method.setAccessible(true);
         return method;
      } catch (Throwable e) {
         return null;
      }
   }
}
