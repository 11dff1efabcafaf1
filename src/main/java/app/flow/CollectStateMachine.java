package app.flow;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Holds the saved state of a suspended emitAllImpl call. All four leading fields must survive the
 * suspension.
 */
public final class CollectStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.channels.ChannelIterator channelState;
    public kotlinx.coroutines.channels.ReceiveChannel sharedFlow;
    public boolean completed;
    public Collector collector;

    protected CollectStateMachine() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit of label marks a resumed call. All arguments except this frame are null.
        this.label |= Integer.MIN_VALUE;
        return FlowKt.receiveAsFlow(null).collect(null, this);
    }

    public Object value;
    public int label;
}
