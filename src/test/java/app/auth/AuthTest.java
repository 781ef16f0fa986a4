/*
 * Checks that AuthScopes.defaultConfig has kind 2 and that EmptyAuthFilter instances equal one
 * another but not a String or null, and hash to one fixed value.
 */
package app.auth;

import static org.junit.Assert.*;

import org.junit.Test;

public class AuthTest {
   @Test
   public void emptyFiltersAreAllEqual() {
      assertEquals(2, AuthScopes.defaultConfig.kind);
      assertEquals(EmptyAuthFilter.INSTANCE, new EmptyAuthFilter());
      assertFalse(EmptyAuthFilter.INSTANCE.equals("x"));
      assertFalse(EmptyAuthFilter.INSTANCE.equals(null));
      assertEquals(-654971617, new EmptyAuthFilter().hashCode());
   }
}
