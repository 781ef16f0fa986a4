// Stand-in for ExoMediaDrm of the ExoPlayer copy inside Yandex's ads SDK (shrunk to m_2): a DRM
// for one scheme; c_2 is its provider.
package com.monetization.ads.exo.drm;

import java.util.UUID;

public interface m_2 {
   /** Gives the DRM for a scheme. */
   interface c_2 {
      m_2 a(UUID uuid);
   }
}
