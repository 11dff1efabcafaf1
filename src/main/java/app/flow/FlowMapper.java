package app.flow;

import kotlin.coroutines.Continuation;

/**
 * An operator's collector: collect takes one upstream value (null when its frame resumes it).
 */
public interface FlowMapper {
    Object collect(Object value, Continuation continuation);
}
