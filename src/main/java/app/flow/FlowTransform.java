package app.flow;

import kotlin.coroutines.Continuation;

/**
 * An operator flow: emit runs it into the given collector (null when its frame resumes it).
 */
public interface FlowTransform {
    Object emit(Collector collector, Continuation continuation);
}
