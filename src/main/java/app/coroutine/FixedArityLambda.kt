/*
 * Suspend-lambda base reporting arity 2 through FunctionBase; while completion is null, toString
 * renders the lambda's signature through Reflection.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class FixedArityLambda(completion: Continuation<Any?>?) : SuspendLambdaBase(completion),
    FunctionBase<Any?> {
    final override val arity: Int
        get() = 2

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
