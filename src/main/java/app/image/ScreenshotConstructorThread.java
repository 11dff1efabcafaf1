/*
 * A single worker thread, started by its own constructor, that runs capture task callbacks in
 * turn. The loop waits on lock while both task slots are empty. It then runs the current task's
 * callback, followed by the pending task's, and clears each slot afterwards. running is false
 * while the loop waits and true while it works.
 */
package app.image;

import java.util.concurrent.atomic.AtomicBoolean;

import app.tasks.CaptureTask;

import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;

public final class ScreenshotConstructorThread extends Thread {
    public final Object lock;
    public CaptureTask currentTask;
    public CaptureTask pendingTask;

    public final AtomicBoolean running;

    public ScreenshotConstructorThread() {
        super("ScreenshotConstructor");
        this.lock = new Object();
        this.running = new AtomicBoolean();
        this.start();
    }

    @Override
    public void run() {
        // The loop has no exit condition.
        while(true) {
            synchronized(this.lock) {
                if(this.currentTask == null && this.pendingTask == null) {
                    // running is set false before waiting and true once the thread wakes or finds
                    // work.
                    this.running.set(false);
                    try {
                        this.lock.wait();
                    }
                    catch(Throwable throwable) {
                        // An interrupt or other failure while waiting is swallowed, and the loop
                        // carries on.
                        ResultKt.createFailure(throwable);
                    }
                }
                this.running.set(true);
            }
            CaptureTask multiHolder = this.currentTask;
            if(multiHolder != null) {
                Function0 callback = (Function0) multiHolder.callback;
                if(callback != null) {
                    callback.invoke();
                }
            }
            synchronized(this.lock) {
                // Cleared only if no other task was stored while the callback ran, so a newly set
                // task is not dropped.
                if(this.currentTask == multiHolder) {
                    this.currentTask = null;
                }
            }
            CaptureTask productDetailsParamsBuilder = this.pendingTask;
            if(productDetailsParamsBuilder != null) {
                Function0 callback = (Function0) productDetailsParamsBuilder.callback;
                if(callback != null) {
                    callback.invoke();
                }
            }
            this.pendingTask = null;
        }
    }
}
