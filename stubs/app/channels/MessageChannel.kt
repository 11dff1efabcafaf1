// Stand-in for kotlinx.coroutines' unlimited Channel as decompiled code calls it; hands on to a real Channel.
package app.channels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

class MessageChannel : MessageSource {
    private val channel = Channel<Any?>(Channel.UNLIMITED)

    @Suppress("UNCHECKED_CAST")
    override fun receive(continuation: Continuation<*>): Any? =
        (suspend { channel.receive() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    fun close(cause: Throwable?): Boolean = channel.close(cause)

    /** The next queued element, or [ReceiveFailure] when none is queued. */
    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrThrow() else ReceiveFailure
    }
}
