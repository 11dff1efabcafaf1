/*
 * Holds one property's timing: a fixed delay, duration and interpolator, plus a repeat count and
 * mode that stay writable after construction. Timings compare equal by all five values.
 */
package app.motion;

import android.animation.TimeInterpolator;

/**
 * One property's timing in a MotionSpec: delay, duration, interpolator and repeat settings.
 */
public final class AnimationTiming {
    public final long delay;
    public final long duration;
    public final TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    public AnimationTiming(long delay, long duration, TimeInterpolator interpolator) {
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AnimationTiming)) return false;
        AnimationTiming t = (AnimationTiming) o;
        // Interpolators match by class alone, so two differently configured instances of one class
        // compare equal.
        return delay == t.delay && duration == t.duration && repeatCount == t.repeatCount
                && repeatMode == t.repeatMode && interpolator.getClass() == t.interpolator.getClass();
    }

    @Override
    public int hashCode() {
        // The repeat fields stay out of the hash, so changing them leaves the hash the same.
        return 31 * (31 * Long.hashCode(delay) + Long.hashCode(duration)) + interpolator.getClass().hashCode();
    }
}
