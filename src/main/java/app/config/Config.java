package app.config;

/**
 * A sign-in configuration; kind tells which one it is.
 */
public final class Config {
   public final int kind;

   public Config(int kind) {
      this.kind = kind;
   }
}
