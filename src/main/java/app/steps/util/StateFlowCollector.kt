package app.steps.util

import kotlin.coroutines.Continuation

/**
 * A flow collector whose emit a FlowStateMachine frame resumes (null value on resumption).
 */
interface StateFlowCollector {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
}
