/*
 * VideoResolution is equal only when both values match in the same order. The hash of 65 for (2,
 * 3) fits 31 * 2 + 3.
 */
package app.video;

import static org.junit.Assert.*;

import org.junit.Test;

public class VideoResolutionTest {
   @Test
   public void equalWhenBothSidesMatch() {
      assertEquals(new VideoResolution(2, 3), new VideoResolution(2, 3));
      assertNotEquals(new VideoResolution(2, 3), new VideoResolution(3, 2));
      assertEquals(65, new VideoResolution(2, 3).hashCode());
   }
}
