/*
 * Per-collector slot for a SuspendingFlow that is free while its state is null and taken while it
 * holds a marker. allocateLocked claims a free slot by writing the marker and returns false for a
 * taken one; freeLocked clears the state so the slot can be claimed again.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReceiverSlot extends kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot<SuspendingFlow> {
    /**
     * The name string must match the volatile field below exactly, or creating the updater throws
     * when the class loads.
     */
    public static final AtomicReferenceFieldUpdater _state$volatile$FU = AtomicReferenceFieldUpdater.newUpdater(ReceiverSlot.class, Object.class, "_state$volatile");
    /**
     * null means the slot is free; any non-null value means a collector has claimed it.
     */
    private volatile Object _state$volatile = null;

    @Override
    public final Continuation[] freeLocked(SuspendingFlow node) {
        SuspendingFlow suspendingFlow = (SuspendingFlow) node;
        // Releasing clears the state, so a later call to allocateLocked can take this slot again.
        _state$volatile$FU.set(this, null);
        // Freeing this slot never wakes any waiter, so an empty array of continuations is
        // returned.
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    @Override
    public final boolean allocateLocked(SuspendingFlow node) {
        SuspendingFlow suspendingFlow = (SuspendingFlow) node;
        AtomicReferenceFieldUpdater updater = _state$volatile$FU;
        boolean acquired;
        // The get and the set are not one atomic step; AbstractSharedFlow calls allocateLocked
        // while holding its lock, which keeps two collectors from claiming the same slot.
        if (updater.get(this) != null) {
            acquired = false;
        } else {
            updater.set(this, sc.u_2.e);
            acquired = true;
        }
        return acquired;
    }
}
