package app.media;

/**
 * Sends a media event to the listener given.
 */
public interface MediaCallback {
   void dispatchTo(Object listener);
}
