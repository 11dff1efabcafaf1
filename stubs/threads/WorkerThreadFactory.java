// Stand-in for a library's worker ThreadFactory under R8's name; the flag makes daemon threads.
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    private final boolean daemon;
    private final AtomicInteger count = new AtomicInteger();

    public WorkerThreadFactory(boolean daemon) {
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "worker-" + count.incrementAndGet());
        thread.setDaemon(daemon);
        return thread;
    }
}
