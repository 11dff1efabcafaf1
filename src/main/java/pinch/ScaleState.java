package pinch;

import android.graphics.PointF;

import java.util.List;

/** A pinch in progress: cumulative span change, focal point and the last distance of each pointer. */
public final class ScaleState {
    public final int span;
    public final PointF center;
    public final List distances;

    public ScaleState(int span, PointF center, List distances) {
        this.span = span;
        this.center = center;
        this.distances = distances;
    }
}
