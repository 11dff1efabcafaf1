/*
 * Immutable pair of a work spec id and its progress Data; the constructor rejects null for either
 * argument through Kotlin's parameter checks.
 */
package app.workprogress;

import androidx.work.Data;

import kotlin.jvm.internal.Intrinsics;

public final class WorkProgressRecord {
    public final Data progress;

    public final String workSpecId;

    public WorkProgressRecord(String workSpecId, Data progress) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
