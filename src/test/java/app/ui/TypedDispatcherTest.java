/*
 * TypedDispatcher takes an int kind in its constructor and chooses its behaviour by that kind. It
 * checks values, reports a limit, provides a DRM session and forwards DRM events to a listener.
 * The first test tries validation with kinds 15, 20 and 0. The second checks that kinds 2, 3 and 7
 * each reach a different listener method.
 */
package app.ui;

import static org.junit.Assert.*;

import com.monetization.ads.exo.drm.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedDispatcherTest {
   @Test
   public void valuesAreCheckedByKindAndDrmIsProvided() {
      // Kind 15 accepts null. Kind 20 treats values as strings and rejects the empty one. Kind 0
      // treats them as longs and rejects negatives.
      assertTrue(new TypedDispatcher(15).validate(null));
      assertFalse(new TypedDispatcher(20).validate(""));
      assertTrue(new TypedDispatcher(20).validate("a"));
      assertTrue(new TypedDispatcher(0).validate(0L));
      assertFalse(new TypedDispatcher(0).validate(-1L));
      // Kind 20 casts the value, so a Long throws ClassCastException instead of returning false.
      assertThrows(ClassCastException.class, () -> new TypedDispatcher(20).validate(5L));
      assertTrue(new TypedDispatcher(15).isValid(Collections.emptyList()));
      assertEquals(Integer.MAX_VALUE, new TypedDispatcher(0).getLimit());
      TypedDispatcher dispatcher = new TypedDispatcher(0);
      // The UUID request must give a session, and the calls after release() must not throw.
      assertNotNull(dispatcher.a(UUID.randomUUID()));
      dispatcher.release();
      dispatcher.a(true);
   }

   @Test
   public void drmEventsGoToTheListenerByKind() {
      List<String> events = new ArrayList<>();
      f_2.a_2 listener = new f_2.a_2() {
         @Override
         public void a() {
            events.add("a");
         }

         @Override
         public void b() {
            events.add("b");
         }

         @Override
         public void c() {
            events.add("c");
         }
      };
      new TypedDispatcher(2).dispatchTo(listener);
      new TypedDispatcher(3).dispatchTo(listener);
      new TypedDispatcher(7).dispatchTo(listener);
      // Kind 2 calls c, kind 3 calls b and kind 7 calls a, so the list keeps the order of the
      // three dispatches.
      assertEquals(List.of("c", "b", "a"), events);
   }
}
