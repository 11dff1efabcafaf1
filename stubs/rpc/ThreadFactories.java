// Stand-in for gRPC's GrpcUtil thread factory (daemon threads named by a "%d" pattern).
package rpc;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadFactories {
    private ThreadFactories() {
    }

    public static ThreadFactory named(String pattern) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, String.format(pattern, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
