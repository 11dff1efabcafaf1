/*
 * Supplies two-argument functions, mostly fold steps over coroutine contexts, and one shared
 * instance per caseId picks the behaviour in invoke. The context cases take an accumulator and one
 * CoroutineContext.Element, which is the shape CoroutineContext.fold expects, and return the new
 * accumulator. Case 2 merges an element into a context by hand through combine, keeping any
 * interceptor at the outer level. Case 3 also reaches combine but falls through to the library
 * plus. Case 0 differs from the rest: it fails a pending CompletableDeferred held by a
 * PolicyHolder.
 */
package app.steps.util

import app.coroutine.JoinedContext
import functional.ThreadContextState
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Two-argument operations, mostly folds over coroutine contexts, selected by [caseId].
 */
@Suppress("UNCHECKED_CAST")
class ContextFoldOps : Function2<Any?,Any?,Any?> {
    /**
     * Fixed at construction; every call of invoke and combine branches on it.
     */
    val caseId: Int
    constructor( caseId: Int): super(){this.caseId=caseId}

    /**
     * Only cases 2 and 3 call this. Case 2 builds the joined chain itself, and every other case
     * returns acc.plus(element).
     */
    fun combine(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext {
        var result: CoroutineContext = element
        when (caseId) {
            2 -> {
                // Removing the element's own key first lets a newer element replace an older one
                // with the same key. If nothing else is left, the element alone is returned.
                val left = acc.minusKey(element.key)
                if (left !== EmptyCoroutineContext) {
                    // Keeps the interceptor outermost so it stays quick to look up.
                    val interceptorKey = ContinuationInterceptor.Key
                    val interceptor = left[interceptorKey]
                    if (interceptor == null) {
                        result = JoinedContext(element, left)
                    } else {
                        val filteredRest = left.minusKey(interceptorKey)
                        // Example: acc holds an interceptor D and a name N, and the element is a
                        // job J. Then left is D+N, filteredRest is N, and the result is Joined(D,
                        // Joined(J, N)). If acc holds only D, the result is Joined(D, J).
                        result = if (filteredRest === EmptyCoroutineContext) {
                            JoinedContext(interceptor, element)
                        } else {
                            JoinedContext(interceptor, JoinedContext(element, filteredRest))
                        }
                    }
                }
                return result
            }
            else -> return acc.plus(element)
        }
    }

    override fun invoke(acc: Any?, e1: Any?): Any? {
        when(caseId) {
            0 -> {
                // Only a PolicyHolder is failed; any other Policy is ignored. A null cause becomes
                // a CancellationException, so the holder's deferred is failed in either case.
                val msg = acc as Policy
                val cause = e1 as Throwable?
                if (msg is PolicyHolder) {
                    (msg.result as CompletableDeferred<*>).completeExceptionally(
                        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                }
                return Unit
            }
            1 -> {
                val value = acc as String
                val element = e1 as CoroutineContext.Element
                // Builds a comma-separated list: folding from "" over elements A then B gives "A"
                // and then "A, B".
                return if (value.isEmpty()) element.toString() else "$value, $element"
            }
            2 -> {
                val context = acc as CoroutineContext
                return combine(e1 as CoroutineContext.Element, context)
            }
            3 -> {
                val context = acc as CoroutineContext
                return combine(e1 as CoroutineContext.Element, context)
            }
            4 -> {
                // Returns the flag unchanged; the cast only checks that e1 is a context element.
                val p1 = acc as Boolean
                e1 as CoroutineContext.Element
                return p1
            }
            5 -> {
                return acc == e1
            }
            6 -> {
                // Adds one per element, so folding from 0 over three elements gives 3.
                val count = (acc as Number).toInt()
                e1 as CoroutineContext.Element
                return count + 1
            }
            7  ->{
                // Returns the accumulator as it is, once the element type has been checked.
                e1 as CoroutineContext.Element
                return acc
            }
            // Returns null whatever the accumulator holds.
            8 -> {
                androidx.datastore.preferences.protobuf.i_2.w(acc)
                e1 as CoroutineContext.Element
                return null
            }
            else -> {
                // Returns the ThreadContextState unchanged; the element is only type-checked.
                val p1 = acc as ThreadContextState
                e1 as CoroutineContext.Element
                return p1
            }
        }
    }

    /**
     * Each case has one shared instance. The instances hold nothing but caseId, so they are reused
     * across calls.
     */
    companion object {
        @JvmField val CANCEL_UPDATE = ContextFoldOps(0)
        @JvmField val JOIN_NAMES = ContextFoldOps(1)
        @JvmField val PLUS_ELEMENT = ContextFoldOps(2)
        @JvmField val PLUS_CONTEXT = ContextFoldOps(3)
        @JvmField val PASS_FLAG = ContextFoldOps(4)
        @JvmField val EQUALITY = ContextFoldOps(5)
        @JvmField val COUNT_ELEMENTS = ContextFoldOps(6)
        @JvmField val PASS_ACC = ContextFoldOps(7)
        @JvmField val DROP_TO_NULL = ContextFoldOps(8)
        @JvmField val PASS_STATE = ContextFoldOps(9)
    }
}
