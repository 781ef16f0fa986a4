// Stand-in for kotlinx.coroutines' package-private Mutex lock waiter: e is the lock's owner.
package kotlinx.coroutines.sync;

public class c_2 {
    public final Object e;

    public c_2(Object owner) {
        this.e = owner;
    }
}
