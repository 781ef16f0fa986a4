// Stand-in for DrmSessionEventListener of the ExoPlayer copy inside Yandex's ads SDK (shrunk to
// f_2); a_2 is told of DRM session events, one method per event.
package com.monetization.ads.exo.drm;

public interface f_2 {
   interface a_2 {
      void a();

      void b();

      void c();
   }
}
