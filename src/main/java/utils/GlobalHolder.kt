package utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the app's background work runs on. */
object GlobalHolder {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
