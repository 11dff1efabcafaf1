// Stand-in for kotlinx.coroutines' ReceiveChannel as decompiled code calls it: receive with an explicit continuation.
package app.channels

import kotlin.coroutines.Continuation

interface MessageSource {
    fun receive(continuation: Continuation<*>): Any?
}
