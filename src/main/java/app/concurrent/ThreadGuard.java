package app.concurrent;

import android.util.SparseArray;

/**
 * Holds one shared value. Kind 27: FastBlur's pool of sample grids, keyed by grid size.
 */
public final class ThreadGuard {
    public final int kind;
    public final Object value;

    public ThreadGuard(int kind) {
        this.kind = kind;
        this.value = new SparseArray();
    }
}
