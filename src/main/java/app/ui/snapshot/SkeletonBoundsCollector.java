package app.ui.snapshot;

import android.graphics.Rect;

import app.replay.wireframe.Skeleton;

/**
 * Unions the bounds of each skeleton it is given into one Rect.
 */
public final class SkeletonBoundsCollector {
    public final Rect bounds;

    public SkeletonBoundsCollector(Rect bounds) {
        this.bounds = bounds;
    }

    public final void invoke(Skeleton skeleton) {
        bounds.union(skeleton.bounds);
    }
}
