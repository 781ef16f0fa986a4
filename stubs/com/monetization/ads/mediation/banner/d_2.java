// Stand-in for the listener of a mediated banner in Yandex's ads SDK (shrunk to d_2): keeps the
// load error it was told.
package com.monetization.ads.mediation.banner;

public class d_2 {
   public String error;
}
