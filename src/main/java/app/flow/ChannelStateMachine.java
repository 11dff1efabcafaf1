/*
 * Continuation holding the suspended state of FlowCollectorSource.collectTo, including the
 * ProducerScope it was collecting into; resuming stores the result, flags label and re-enters
 * collectTo with a null first argument and this object.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;

public final class ChannelStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FlowCollectorSource source;
    public int label;
    public ProducerScope collectorJob;
    public Object result;

    public ChannelStateMachine(FlowCollectorSource source, Continuation collectorJob) {
        super(collectorJob);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return source.collectTo(null, this);
    }
}
