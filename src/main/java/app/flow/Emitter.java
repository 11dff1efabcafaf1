/*
 * Source side of the flow types: emit drives a Collector and may suspend through the given
 * Continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Emitter {
    Object emit(Collector collector, Continuation continuation);
}
