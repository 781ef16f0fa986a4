package app.pool;

/**
 * One pooled entry: how many streams read it now, and whether it was removed while they were open.
 */
public final class PoolEntry {
   /**
    * Plain field with no locking here; the pool's lock guards it.
    */
   public int streamCount;
   public boolean pendingRemoval;
}
