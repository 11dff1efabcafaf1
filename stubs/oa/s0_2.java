// Stand-in for Firebase Crashlytics' report Execution (AutoValue class): threads, exception, app exit info, signal, binaries.
package oa;

import java.util.List;

public class s0_2 {
    public final List<?> threads;
    public final y1_2 exception;
    public final q1_2 appExitInfo;
    public final z1_2 signal;
    public final List<?> binaries;

    public s0_2(List<?> threads, y1_2 exception, q1_2 appExitInfo, z1_2 signal, List<?> binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
