/*
 * Checks how PooledStream.close hands its entry back to the Pool. The wrapped source always
 * reports end of stream and counts its own closes. This shows that each close reaches the source,
 * while the entry's stream count and its removal mark decide whether the pool drops the entry.
 */
package app.pool;

import static org.junit.Assert.*;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import org.junit.Test;

public class PooledStreamTest {
   private int closes;

   private final Source source = new Source() {
      @Override
      public long read(Buffer sink, long byteCount) {
         return -1;
      }

      @Override
      public Timeout timeout() {
         return Timeout.NONE;
      }

      @Override
      public void close() {
         closes++;
      }
   };

   @Test
   public void lastCloseRemovesAnEntryMarkedForRemovalOnce() throws Exception {
      Pool pool = new Pool();
      PoolEntry entry = new PoolEntry();
      pool.entries.add(entry);
      entry.streamCount = 1;
      entry.pendingRemoval = true;
      PooledStream stream = new PooledStream(source, pool, entry);
      stream.close();
      assertTrue(pool.entries.isEmpty());
      // Re-adding the entry shows that a second close still closes the source. It does not take
      // the count below zero and does not remove the entry again.
      pool.entries.add(entry);
      stream.close();
      assertEquals(2, closes);
      assertEquals(0, entry.streamCount);
      assertEquals(1, pool.entries.size());
      // An entry that is not marked for removal stays in the pool even when its last stream
      // closes.
      entry.streamCount = 1;
      entry.pendingRemoval = false;
      new PooledStream(source, pool, entry).close();
      assertEquals(1, pool.entries.size());
   }
}
