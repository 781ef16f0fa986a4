// Stand-in for FrameworkMediaDrm of the ExoPlayer copy inside Yandex's ads SDK (shrunk to n_2):
// the platform's DRM for a scheme, or a dummy DRM when the platform does not support it.
package com.monetization.ads.exo.drm;

import android.media.MediaDrm;

import java.util.UUID;

public final class n_2 implements m_2 {
   public static final m_2 DUMMY = new m_2() {
   };
   public final UUID uuid;

   private n_2(UUID uuid) {
      this.uuid = uuid;
   }

   public static m_2 d(UUID uuid) {
      return MediaDrm.isCryptoSchemeSupported(uuid) ? new n_2(uuid) : DUMMY;
   }
}
