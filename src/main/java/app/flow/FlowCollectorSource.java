package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * A callback-driven flow: collectTo runs its producer block into the scope's channel.
 */
public interface FlowCollectorSource {
    Object collectTo(ProducerScope scope, Continuation continuation);
}
