package app.replay.wireframe;

import android.graphics.Rect;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * One layer of a captured frame: the frame time, the screen bounds and orientation, and the
 * wireframes of the windows on screen, bottom first.
 */
public final class UILayer {
    @NotNull public final String id;
    public final long time;
    @NotNull public final Rect bounds;
    public final int orientation;
    public final int type;
    @NotNull public final List<WindowNode> windows;

    public UILayer(@NotNull String id, long time, @NotNull Rect bounds, int orientation, int type, @NotNull List<WindowNode> windows) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        Intrinsics.checkNotNullParameter(windows, "windows");
        this.id = id;
        this.time = time;
        this.bounds = bounds;
        this.orientation = orientation;
        this.type = type;
        this.windows = windows;
    }
}
