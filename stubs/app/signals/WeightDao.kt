// Stand-in for androidx.datastore's SimpleActor (DataStore is not served): its scope, consumer, message
// queue and count of messages still to handle.
package app.signals

import app.channels.MessageChannel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

class WeightDao(
    @JvmField val scope: CoroutineScope,
    @JvmField val consumeMessage: Function2<Any?, Any?, Any?>,
) {
    @JvmField val messageQueue = MessageChannel()
    @JvmField val remainingMessages = AtomicInteger(0)
}
