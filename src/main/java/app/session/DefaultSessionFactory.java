package app.session;

import app.core.Session;
import app.events.EventLogger;
import app.expressions.ParsedExpression;
import app.validation.ValueType;
import app.validation.ValueValidator;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The factory used when none is given: its sessions do nothing and it prepares no value.
 */
public final class DefaultSessionFactory implements SessionFactory {
   @Override
   public Session createSession(String name, List items, Function0 context) {
      // Each call returns a new empty Session, and all arguments are ignored.
      return new Session() {
      };
   }

   @Override
   public Object prepareSession(String key, String source, ParsedExpression expression, Function1 transform, ValueValidator validator, ValueType type, EventLogger logger) {
      // Always null, whatever the inputs, so callers must accept that no value is prepared.
      return null;
   }
}
