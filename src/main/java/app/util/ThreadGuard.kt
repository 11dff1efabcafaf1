package app.util

/**
 * A gate threads wait at: hold() closes it, release() opens it, awaitRelease() waits while it is
 * closed.
 */
class ThreadGuard {
    private val monitor = Object()
    private var held = false

    fun hold() {
        synchronized(monitor) { held = true }
    }

    fun release() {
        synchronized(monitor) {
            held = false
            monitor.notifyAll()
        }
    }

    fun awaitRelease() {
        synchronized(monitor) {
            while (held) monitor.wait()
        }
    }
}
