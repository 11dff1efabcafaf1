/*
 * Continuation saving the state of FlowMapper.collect and its mapper across a suspension;
 * invokeSuspend stores the result, sets the sign bit of label and calls collect again with itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class MapStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FlowMapper owner;
    public FlowMapper mapper;

    public MapStateMachine(FlowMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
