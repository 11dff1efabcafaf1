package handler

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** A coroutine dispatcher that runs its blocks on the given Handler's looper. */
class HandlerContext(@JvmField val handler: Handler) : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
