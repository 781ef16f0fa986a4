/*
 * Shares a single DefaultServices instance as a constant visible to all implementers.
 */
package app.video;

import app.services.DefaultServices;

public interface SharedServices {
   DefaultServices defaultServices = new DefaultServices();
}
