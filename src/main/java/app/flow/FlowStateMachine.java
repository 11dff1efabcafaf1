/*
 * Continuation that keeps the state of StateFlowCollector.emit (its result, a segment and a label)
 * between suspensions; invokeSuspend records the result, marks the resume in the sign bit of label
 * and calls emit again with itself.
 */
package app.flow;

import app.steps.util.StateFlowCollector;
import kotlin.coroutines.Continuation;
import app.binding2.m_2;

public final class FlowStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final StateFlowCollector collector;
    public Object result;
    public m_2 segment;
    public int label;

    public FlowStateMachine(StateFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
