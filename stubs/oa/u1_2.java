// Stand-in for kotlinx FlowKt's emitAllImpl under R8's name oa.u1_2.f: hands on to the real emitAll /
// receiveAsFlow.
package oa;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class u1_2 {
    private u1_2() {}

    public static Object f(FlowCollector collector, ReceiveChannel channel, boolean consume, Continuation continuation) {
        if (consume) return FlowKt.emitAll(collector, channel, continuation);
        return FlowKt.receiveAsFlow(channel).collect(collector, continuation);
    }
}
