// Stand-in for DrmSessionManager of the ExoPlayer copy inside Yandex's ads SDK (shrunk to g_2);
// b_2 is a reference to a DRM session, b() the release of the empty reference.
package com.monetization.ads.exo.drm;

public interface g_2 {
   interface b_2 {
      void release();

      /** The empty reference holds nothing, so there is nothing to free. */
      static void b() {
      }
   }
}
