// Stand-in for kotlinx.coroutines' internal callUndeliveredElementCatchingException under its R8 holder name.
package app.core

object Globals {
    /** Runs the handler on [element]; a failure is added to [previous] or returned as a new exception. */
    @JvmStatic
    fun callUndeliveredElement(handler: (Any?) -> Any?, element: Any?, previous: Throwable?): Throwable? {
        try {
            handler(element)
        } catch (e: Throwable) {
            if (previous != null && previous.cause !== e) {
                previous.addSuppressed(e)
            } else {
                return RuntimeException("Exception in undelivered element handler for $element", e)
            }
        }
        return previous
    }
}
