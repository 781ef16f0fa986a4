package app.core;

/**
 * Told when a switch-like event turns on or off.
 */
public interface EventListener {
   void a(boolean flag);
}
