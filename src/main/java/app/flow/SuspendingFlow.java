package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A state flow whose slots are ReceiverSlots. Holding and collecting the value hand on to the
 * wrapped kotlinx state flow; emit here is collect (see Emitter).
 */
public class SuspendingFlow extends kotlinx.coroutines.flow.internal.AbstractSharedFlow<ReceiverSlot> implements StateFlowSource {

    public final MutableStateFlow state;

    public SuspendingFlow(MutableStateFlow state) {
        this.state = state;
    }

    @Override
    public Object emit(Collector collector, Continuation continuation) {
        return state.collect(collector::collect, continuation);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    protected ReceiverSlot createSlot() {
        return new ReceiverSlot();
    }

    @Override
    protected ReceiverSlot[] createSlotArray(int size) {
        return new ReceiverSlot[size];
    }
}
