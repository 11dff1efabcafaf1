// Stand-in for a library's fixed-size pool of locks (kotlinx internals, merged into CommonUtils).
package pool;

public final class LockPool {
    public final Object[] locks;

    public LockPool(int size) {
        locks = new Object[size];
        for (int i = 0; i < size; i++) locks[i] = new Object();
    }
}
