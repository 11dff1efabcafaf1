/*
 * Collector slot for a RingBuffer: index -1 means free, otherwise it is the buffer index this
 * collector reads next. allocateLocked starts a new collector at startIndex and lowers
 * minCollectorIndex when needed; freeLocked resets the slot and returns whatever continuations
 * freeSlot gives back.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class TakeSlot extends kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot<RingBuffer> {
    public long index = -1L;
    public kotlinx.coroutines.CancellableContinuationImpl continuation;

    @Override
    public final Continuation[] freeLocked(RingBuffer node) {
        RingBuffer ringBuffer = (RingBuffer) node;
        // The old index is saved before the reset because freeSlot needs the position the leaving
        // collector held.
        long j = this.index;
        this.index = -1L;
        this.continuation = null;
        return ringBuffer.freeSlot(j);
    }

    @Override
    public final boolean allocateLocked(RingBuffer node) {
        RingBuffer ringBuffer = (RingBuffer) node;
        // A held slot cannot be acquired again until freeLocked resets its index.
        if (this.index >= 0L) {
            return false;
        }
        long j = ringBuffer.startIndex;
        if (j < ringBuffer.minCollectorIndex) {
            // Keeps minCollectorIndex at or below every collector's index, e.g. with a minimum of
            // 10 and startIndex 7 the minimum becomes 7.
            ringBuffer.minCollectorIndex = j;
        }
        this.index = j;
        return true;
    }
}
