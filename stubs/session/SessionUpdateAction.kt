// Stand-in for Firebase Sessions' session-update handler (SessionLifecycleClient): tells the
// registered session subscribers about the new session id.
package session

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SessionUpdateAction(val sessionId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (subscriber in subscribers.toList()) {
            subscriber(sessionId)
        }
    }

    companion object {
        @JvmField
        val subscribers = ArrayList<(String) -> Unit>()
    }
}
