package errors

/**
 * Rethrows a caught error where it is posted (the main thread), so it is reported as a crash there.
 * kind tells the posting sites apart.
 */
class ErrorReport(val error: Throwable, val kind: Int) : Runnable {
    override fun run() {
        throw error
    }
}
