/*
 * Contract for building a Session from a name, a list and a context supplied through a Function0.
 * It also prepares values from a key, source text and ParsedExpression, using a transform,
 * validator, expected type and logger. A shared DefaultSessionFactory is exposed as
 * defaultFactory.
 */
package app.session;

import app.core.Session;
import app.events.Event;
import app.events.EventLogger;
import app.expressions.ParsedExpression;
import app.validation.ValueType;
import app.validation.ValueValidator;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SessionFactory {
   public static final DefaultSessionFactory defaultFactory = new DefaultSessionFactory();

   Session createSession(String name, List items, Function0 context);

   Object prepareSession(String key, String source, ParsedExpression expression, Function1 transform, ValueValidator validator, ValueType type, EventLogger logger);

   /**
    * Ignores every event unless an implementation overrides it.
    */
   default void onEvent(Event event) {
   }
}
