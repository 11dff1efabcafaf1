/*
 * A linked chain of coroutine context nodes, each holding one element and pointing left to the
 * rest. Lookups test the newest element before walking left, while fold walks left first, so
 * elements come out oldest first.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A coroutine context of one element over the rest (kotlin's CombinedContext): the element is found
 * first and folded last.
 */
class JoinedContext(val element: CoroutineContext.Element, val left: CoroutineContext) : CoroutineContext {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        element[key] ?: left[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // When this node's own element has the key, removing it just drops the node and returns
        // the untouched rest.
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            // The key was absent, so the same instance comes back and callers can tell by identity
            // that nothing changed.
            newLeft === left -> this
            // For example, if left held only the removed element, the result is the bare element,
            // not a node over an empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> JoinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is JoinedContext && other.element == element && other.left == left

    override fun hashCode(): Int = left.hashCode() + element.hashCode()
}
