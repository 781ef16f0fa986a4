package app.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the entries that streams are read from; its lock guards their counts.
 */
public final class Pool {
   public final List<PoolEntry> entries = new ArrayList<>();

   /**
    * PoolEntry does not override equals, so this removes by identity. An absent entry is ignored.
    */
   public void remove(PoolEntry entry) {
      entries.remove(entry);
   }
}
