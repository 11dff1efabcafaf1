// Stand-in for Okio's AsyncTimeout watchdog queue (its statics are private in the served Okio): the
// queue head, the lock's condition, the idle timeout, and each node's successor and deadline.
package timeout;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class Node {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public static Node head;

    public Node next;
    public long timeoutAt;
}
