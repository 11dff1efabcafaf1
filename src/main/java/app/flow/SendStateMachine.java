package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Holds the saved state of a suspended owner.emit call between resumptions.
 */
public final class SendStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FlowTransform owner;
    public FlowTransform transform;
    public Object result;
    public Collector collector;
    public int label;

    public SendStateMachine(FlowTransform owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumed call. emit gets a null collector and reads its
        // state from here.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
