package app.session;

import app.core.Session;
import app.eval.Expression;
import app.events.Event;
import app.events.EventLogger;
import app.functions.Transform;
import app.model.SessionContext;
import app.validation.ValueType;
import app.validation.ValueValidator;

import java.util.List;

/**
 * Builds and prepares sessions; defaultFactory is one shared instance for all callers.
 */
public interface SessionFactory {
   public static final DefaultSessionFactory defaultFactory = new DefaultSessionFactory();

   Session createSession(String name, List items, SessionContext context);

   Object prepareSession(String key, String source, Expression expression, Transform transform, ValueValidator validator, ValueType type, EventLogger logger);

   /**
    * Does nothing by default, so implementers override it only when they need events.
    */
   default void onEvent(Event event) {
   }
}
