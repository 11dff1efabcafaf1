/*
 * Disposable handle that removes one waiting entry from a RingBuffer when disposed. The entry is
 * cleared only if its index is still inside the buffer and the array slot still holds this handle,
 * after which the buffer's cleanup runs.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import oa.o0_2;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SlotCleanup implements DisposableHandle {

    public final RingBuffer buffer;
    public final long index;
    public final Object element;
    public final Continuation cont;

    public SlotCleanup(RingBuffer buffer, long index, Object element, kotlinx.coroutines.CancellableContinuationImpl cont) {
        this.buffer = buffer;
        this.index = index;
        this.element = element;
        this.cont = cont;
    }

    @Override
    public final void dispose() {
        RingBuffer buffer = this.buffer;
        // Holds the buffer's monitor across the check and the write, so the slot cannot change in
        // between.
        synchronized (buffer) {
            // Indices below head have already left the buffer, so there is nothing to remove.
            if (index < buffer.head()) {
                return;
            }
            Object[] objArr = buffer.buffer;
            o0_2.k(objArr);
            int i = (int) index;
            // The mask index & (length - 1) maps the index into the array, e.g. index 13 with 8
            // slots lands in slot 5; comparing with this skips a slot that now holds a different
            // entry.
            if (objArr[objArr.length - 1 & i] == this) {
                Object placeholder = SharedFlowKt.NO_VALUE;
                objArr[i & objArr.length - 1] = placeholder;
                // cleanup runs only after the slot is set to NO_VALUE, so it sees the removed
                // entry as empty.
                buffer.cleanup();
            }
        }
    }

}
