/*
 * Builds asynchronous Handlers and keeps one for the main looper in a companion field.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandler {
    companion object {

        /**
         * Created once with the companion. Any failure while building the handler, including
         * reflection errors on API 28+, leaves this null instead of throwing.
         */
        private val handlerContext: HandlerContext? =
            runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()

        @Volatile
        private var choreographer: Choreographer? = null

        // Builds an async handler: the public factory on API 28+, otherwise the hidden constructor
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                val ctor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (ignored: NoSuchMethodException) {
                    // Without the hidden constructor, the code falls back to an ordinary,
                    // non-async Handler.
                    return Handler(looper)
                }
                // The arguments are the looper, no callback, and true for async.
                return ctor.newInstance(looper, null, true) as Handler
            }
        }
    }
}
