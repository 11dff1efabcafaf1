package batching;

import java.util.ArrayList;

import app.workprogress.PendingBatch;

/** Batches waiting for the main-thread handler to deliver them; guarded by lock. */
public final class PendingBatchQueue {
    public final Object lock = new Object();
    public final ArrayList<PendingBatch> pending = new ArrayList<>();
}
