/*
 * Adapts a BackDispatcher as a no-argument function: mode 1 calls cancel, any other mode calls
 * dispatch, and invoke always returns Unit.
 */
package app.runner

import kotlin.jvm.internal.Lambda

class ActionRunner(val target: BackDispatcher, val mode: Int) : Lambda<Any>(0), () -> Any {
    override operator fun invoke(): Any {
        val unit = Unit
        when (mode) {
            0 -> execute()
            1 -> execute()
            else -> execute()
        }
        return unit
    }

    fun execute() {
        when (mode) {
            0 -> target.dispatch()
            1 -> target.cancel()
            else -> target.dispatch()
        }
    }
}
