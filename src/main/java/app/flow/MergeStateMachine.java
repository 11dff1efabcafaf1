/*
 * Continuation for FlowMerger.collect that keeps the merger and two values across suspensions.
 * invokeSuspend puts the resume result in secondValue, flags label as resumed and re-enters
 * collect with itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class MergeStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FlowMerger owner;
    public int label;
    public FlowMerger merger;
    public Object firstValue;
    public Object secondValue;

    public MergeStateMachine(FlowMerger owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object secondValue) {
        this.secondValue = secondValue;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
