/*
 * Continuation for a suspended SuspendingFlow.emit call that keeps the collector, ReceiverSlot,
 * parent Job and channel reference across suspension. On resume it saves the result, sets the sign
 * bit of label to mark the resumption and re-enters emit with itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class CollectorStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SuspendingFlow owner;
    public SuspendingFlow stateMachine;
    public Collector collector;
    public ReceiverSlot node;
    public Job parentJob;
    public Object channelReference;

    public CollectorStateMachine(SuspendingFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
