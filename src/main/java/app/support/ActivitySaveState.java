package app.support;

import android.app.Activity;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

/**
 * The capture lifecycle listeners' save-state hook, moved out of R8's merged CaptureStats (the
 * rest of it doesn't build here).
 */
public final class ActivitySaveState {

    /**
     * Only validates its arguments. Nothing is saved.
     */
    public static void onActivitySaveState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }
}
