package app.concurrent

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names each thread it makes "<name>-<n>" (kind tells the owners apart).
 */
class NamedThreadFactory(val name: String, val kind: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name + "-" + count.incrementAndGet())
}
