// Stand-in for the mediated banner loader of Yandex's ads SDK (shrunk to e_2): its posted callback
// b reports back to the listener. No ads are served here, so the load always fails.
package com.monetization.ads.mediation.banner;

public final class e_2 {
   private e_2() {
   }

   public static void b(d_2 listener) {
      listener.error = "No ad to show";
   }
}
