/*
 * Builds a Config with argument 2 once, when the class loads, and exposes it as the shared
 * defaultConfig.
 */
package app.auth;

import app.config.Config;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
   public static final Config defaultConfig;

   static {
      defaultConfig = new Config(2);
      new Config(3);
      new Scope(1, "profile");
      new Scope(1, "email");
   }
}
