package app.pool;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

/**
 * Wraps a source taken from a pool entry and gives that entry back when it closes.
 */
public final class PooledStream extends ForwardingSource {
   public boolean closed;
   public final PoolEntry entry;
   public final Pool pool;

   public PooledStream(Source source, Pool pool, PoolEntry entry) {
      super(source);
      this.pool = pool;
      this.entry = entry;
   }

   @Override
   public final void close() throws IOException {
      // The wrapped source is closed on every call, but the entry's count drops only once, because
      // closed guards repeated calls.
      super.close();
      if (!this.closed) {
         this.closed = true;
         // the entry leaves the pool once its last stream closes and it is marked for removal
         synchronized(pool) {
            // Changing the count under the pool lock keeps it consistent with other streams
            // closing at the same time.
            if (--entry.streamCount == 0 && entry.pendingRemoval) {
               pool.remove(entry);
            }
         }
      }
   }
}
