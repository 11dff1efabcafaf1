package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on a pool of the given number of background threads, created on first use. */
public final class TaskRunner implements Executor {
    public final int threads;
    private ExecutorService pool;

    public TaskRunner(int threads) {
        this.threads = threads;
    }

    @Override
    public synchronized void execute(Runnable task) {
        if (pool == null) {
            pool = Executors.newFixedThreadPool(threads);
        }
        pool.execute(task);
    }
}
