/*
 * Runs HiltActivity under Robolectric with an application whose component graph is made of dynamic
 * proxies. Each proxy answers equals and hashCode by identity. It returns itself for any method
 * whose return type it already implements, and otherwise builds a new proxy for the requested
 * type. Since every builder step gives a fresh object, component() returns the same object twice
 * only if the activity caches what it built, and the tests check exactly that.
 */
package app.ui;

import static org.junit.Assert.*;

import android.app.Application;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = HiltActivityTest.App.class)
public class HiltActivityTest {
   /**
    * An empty concrete subclass gives Robolectric an activity it can build.
    */
   public static class Screen extends HiltActivity {
   }

   /** What Hilt generates for an app: each builder step gives a new component. */
   public static class App extends Application implements GeneratedComponentManager<Object> {
      /**
       * The application component implements the retained-component builder entry point, which is
       * how the activity's component manager reaches the next level.
       */
      private final Object component = make(GeneratedComponent.class,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class);

      private static Object make(Class<?>... types) {
         return Proxy.newProxyInstance(App.class.getClassLoader(), types, (proxy, method, args) -> {
            // args[0] is the object being compared. Identity equality keeps every new proxy
            // distinct, so assertSame and caching checks stay meaningful.
            if (method.getName().equals("equals")) return proxy == args[0];
            if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
            Class<?> type = method.getReturnType();
            // Builder setters whose return type the proxy already implements return the same
            // proxy, so chained builder calls keep working on one object.
            if (type.isInstance(proxy)) return proxy;
            // Asking for an ActivityRetainedComponent gives a proxy that also implements the
            // activity component builder entry point, so the chain can go one level further. Any
            // other type gives a plain new component.
            return type == ActivityRetainedComponent.class
                  ? make(GeneratedComponent.class, type, ActivityComponentManager.ActivityComponentBuilderEntryPoint.class)
                  : make(GeneratedComponent.class, type);
         });
      }

      @Override
      public Object generatedComponent() {
         return component;
      }
   }

   @Test
   public void injectsOnCreate() {
      // create() alone is enough to run onCreate, where injection happens.
      Screen screen = Robolectric.buildActivity(Screen.class).create().get();
      assertTrue(screen.injected);
      assertSame(screen.component(), screen.component());
   }

   @Test
   public void componentIsBuiltOnceEvenWhenAskedConcurrently() throws Exception {
      // Without create() no injection has built the component yet, so the eight callers below race
      // to build it first.
      Screen screen = Robolectric.buildActivity(Screen.class).get();
      ExecutorService pool = Executors.newFixedThreadPool(8);
      List<Future<Object>> results = pool.invokeAll(Collections.<Callable<Object>>nCopies(8, screen::component));
      pool.shutdown();
      for (Future<Object> result : results) {
         // Every thread's result must be the very object the activity hands out afterwards.
         assertSame(screen.component(), result.get());
      }
   }
}
