package analytics;

/**
 * Whether the user agreed to usage reports (AgreeDataPolicy sets it, SplashActivity restores it);
 * every AppMetrica call is guarded by enabled, and debug logging by loggingEnabled.
 */
public final class AnalyticsConfig {
   /**
    * Both flags start false, so nothing is reported until a choice sets them.
    */
   public static boolean enabled;
   public static boolean loggingEnabled;

   private AnalyticsConfig() {
   }
}
