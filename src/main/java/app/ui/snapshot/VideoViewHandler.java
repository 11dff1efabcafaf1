/*
 * Builds on surface view handling for platform VideoView and changes only the role, to video.
 */
package app.ui.snapshot;

import android.view.View;
import android.widget.VideoView;

import app.replay.wireframe.WireframeType;
import kotlin.jvm.internal.Intrinsics;

public final class VideoViewHandler extends SurfaceViewHandler {

    @Override
    public final Class getViewClass() {
        return VideoView.class;
    }

    @Override
    public final WireframeType getAccessibilityRole(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Final here, so video views always report the video role instead of any inherited one.
        return WireframeType.VIDEO;
    }

}
