// Stand-in for a library's deferred state update (shrunk into the package state): a new value is
// kept and applied later; update applies it when it differs from the applied one or when forced.
package state;

import java.util.Objects;

public class DeferredUpdater {
   public boolean isPending;
   public Object currentValue;
   public Object appliedValue;

   public void update(Object value, boolean force) {
      if (force || !Objects.equals(value, appliedValue)) {
         appliedValue = value;
      }
   }
}
