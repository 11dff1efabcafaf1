package app.lifecycle;

import kotlin.ResultKt;

/**
 * Lets threads wait until a count reaches zero; the count is never below zero.
 */
public final class LockBarrier {

    public volatile int count;
    public final Object lock;

    public LockBarrier(int i) {
        count = i;
        lock = new Object();
    }

    public final void decrement() {
        synchronized(lock) {
            count--;
            // Extra decrements stop at zero instead of going negative.
            if (count < 0) {
                count = 0;
            }
            synchronized(lock) {
               if(count == 0) {
                   lock.notifyAll();
               }
            }
        }
    }

    // Waits for the count to reach zero, unless it already is zero
    public final void awaitZero() {
        synchronized(lock) {
            int notifyCount = 0;
            synchronized(lock) {
                if(count == 0) {
                    lock.notifyAll();
                    notifyCount = 1;
                }
            }

            if(notifyCount == 0) {
                try {
                    // Checks the count again after each wake-up and keeps waiting until it is zero.
                    while (count != 0) {
                        lock.wait();
                    }
                } catch (Throwable throwable) {
                    // Any throwable from waiting goes to ResultKt.createFailure rather than propagating.
                    ResultKt.createFailure(throwable);
                }
            }
        }
    }


    public final void setCount(int i) {
        synchronized(lock) {
            count = i < 0 ? 0 : i;

            synchronized(lock) {
               if(count == 0) {
                   lock.notifyAll();
               }
            }
        }
    }

    @Override
    public final String toString() {
        return "Barrier(lockCount: " + count + ")";
    }
}
