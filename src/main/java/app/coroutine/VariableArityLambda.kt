/*
 * Continuation-based lambda base whose arity comes from its constructor; without a completion,
 * toString renders the lambda's signature through Reflection.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class VariableArityLambda(override val arity: Int, completion: Continuation<Any?>?) :
    BaseContinuation(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
