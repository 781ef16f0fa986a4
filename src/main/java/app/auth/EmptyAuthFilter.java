/*
 * Stateless AuthOptions singleton. Every EmptyAuthFilter instance compares equal to every other,
 * and all of them share one fixed hash.
 */
package app.auth;

import app.api.AuthOptions;

import java.util.Arrays;
import java.util.Objects;

public final class EmptyAuthFilter implements AuthOptions {
   public static final EmptyAuthFilter INSTANCE = new EmptyAuthFilter();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof EmptyAuthFilter) {
            EmptyAuthFilter filter = (EmptyAuthFilter)other;
            filter.getClass();
            // Each Objects.equals compares two nulls, so the whole condition is true and any
            // EmptyAuthFilter matches.
            if (Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes an array with constant contents, so every instance returns the same hash, which
      // keeps hashCode consistent with equals.
      return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
   }
}
