package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A shared flow's buffer, indexed from startIndex (the replay index); TakeSlots hold collector
 * indices. Collecting hands on to the wrapped kotlinx shared flow.
 */
public class RingBuffer extends kotlinx.coroutines.flow.internal.AbstractSharedFlow<TakeSlot> {

    public final MutableSharedFlow flow;
    public Object[] buffer;
    public long startIndex;
    public long minCollectorIndex;
    public long bufferSize;

    public RingBuffer(MutableSharedFlow flow) {
        this.flow = flow;
    }

    public static Object collect(RingBuffer owner, Collector collector, Continuation continuation) {
        return owner.flow.collect(collector::collect, continuation);
    }

    public long head() {
        return Math.min(minCollectorIndex, startIndex);
    }

    // Drops cancelled entries (SharedFlowKt.NO_VALUE) from the tail of the buffer.
    public void cleanup() {
        while (bufferSize > 0 && buffer[(int) (head() + bufferSize - 1) & (buffer.length - 1)] == SharedFlowKt.NO_VALUE) {
            bufferSize--;
            buffer[(int) (head() + bufferSize) & (buffer.length - 1)] = null;
        }
    }

    // A freed slot no longer holds minCollectorIndex back; nothing waits on it here.
    public Continuation[] freeSlot(long index) {
        if (index <= minCollectorIndex) minCollectorIndex = startIndex;
        return kotlinx.coroutines.flow.internal.AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    @Override
    protected TakeSlot createSlot() {
        return new TakeSlot();
    }

    @Override
    protected TakeSlot[] createSlotArray(int size) {
        return new TakeSlot[size];
    }
}
