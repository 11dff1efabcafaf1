package v3;

/** A one-shot latch: enter() arms it, await() blocks until release() is called. */
public final class ThreadGuard {
    private boolean armed;

    public synchronized void enter() {
        armed = true;
    }

    public synchronized void release() {
        armed = false;
        notifyAll();
    }

    public synchronized void await() {
        while (armed) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
