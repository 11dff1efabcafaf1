package app.workprogress;

import checks.Intrinsics;

import work.ProgressData;

/**
 * Pairs a work spec id with its progress data; both must be non-null.
 */
public final class WorkProgressRecord {
    public final ProgressData progress;

    public final String workSpecId;

    public WorkProgressRecord(String workSpecId, ProgressData progress) {
        Intrinsics.checkParameter(workSpecId, "workSpecId");
        Intrinsics.checkParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
