// Stand-in for kotlinx-coroutines-android's HandlerContext (internal): the Handler its tasks are posted to.
package dispatch

import android.os.Handler

class HandlerDispatcher(@JvmField val handler: Handler)
