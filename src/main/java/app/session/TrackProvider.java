package app.session;

import app.core.Session;
import app.functions.Transform;

import java.util.List;

/**
 * Supplies tracks and builds sessions from a given SessionFactory.
 */
public interface TrackProvider {
   Session createSession(SessionFactory factory, Transform transform);

   List getTracks(SessionFactory factory);
}
