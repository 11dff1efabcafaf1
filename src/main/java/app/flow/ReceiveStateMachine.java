/*
 * Continuation for the static RingBuffer.collect that keeps the buffer, collector, Job context and
 * TakeSlot across suspensions; invokeSuspend saves the result, sets the resume flag on label and
 * calls collect with the owner and itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class ReceiveStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final RingBuffer owner;
    public int label;
    public Object value;
    public RingBuffer buffer;
    public Collector collector;
    public Job context;
    public TakeSlot slot;

    public ReceiveStateMachine(RingBuffer owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return RingBuffer.collect(owner, null, this);
    }
}
