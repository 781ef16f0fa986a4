/*
 * Builds a Session or lists tracks, each using a caller-supplied SessionFactory.
 */
package app.session;

import app.core.Session;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface TrackProvider {
   Session createSession(SessionFactory factory, Function1 transform);

   List getTracks(SessionFactory factory);
}
