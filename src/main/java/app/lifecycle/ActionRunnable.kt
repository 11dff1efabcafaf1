package app.lifecycle

/**
 * Runs a block as a Runnable (kind tells the posting sites apart).
 */
class ActionRunnable(val block: () -> Any?, val kind: Int) : Runnable {
    override fun run() {
        block()
    }
}
