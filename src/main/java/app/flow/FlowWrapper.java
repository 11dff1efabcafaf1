/*
 * Delegates both emit and getValue to a wrapped SuspendingFlow, so holders of this object see the
 * flow only through the StateFlowSource and Emitter interfaces.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public final class FlowWrapper implements StateFlowSource, Emitter {

    public final StateFlowSource flow;

    public FlowWrapper(SuspendingFlow flow) {
        this.flow = flow;
    }

    @Override
    public final Object emit(Collector collector, Continuation continuation) {
        return flow.emit(collector, continuation);
    }

    @Override
    public final Object getValue() {
        return flow.getValue();
    }
}
