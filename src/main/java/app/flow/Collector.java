/*
 * Receiving side of the flow types: collect takes one value per call and may suspend through the
 * given Continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Collector {
    Object collect(Object value, Continuation continuation);
}
