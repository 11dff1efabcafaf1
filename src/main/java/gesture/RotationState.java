package gesture;

import android.graphics.PointF;

import java.util.List;

/** A rotation in progress: cumulative angle, focal point and the last angle of each pointer. */
public final class RotationState {
    public final float angle;
    public final PointF center;
    public final List<AngleSample> angles;

    public RotationState(float angle, PointF center, List<AngleSample> angles) {
        this.angle = angle;
        this.center = center;
        this.angles = angles;
    }
}
