package app.workprogress;

import java.util.ArrayList;

/** One queued batch and the listeners it is delivered to. */
public final class PendingBatch {
    public final ArrayList listeners = new ArrayList();
}
