/*
 * Continuation for FlowHandler.collect that stores the resume result, marks label as resumed and
 * re-enters collect with itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class ZipStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FlowHandler owner;
    public int label;

    public ZipStateMachine(FlowHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
