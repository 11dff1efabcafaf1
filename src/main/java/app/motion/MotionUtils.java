/*
 * Holds shared interpolator instances, created once in the static initializer, and two
 * interpolation helpers; MotionSpec reads its three Material-curve interpolators from here.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import com.google.android.material.animation.AnimationUtils;

/**
 * Collection of utilities related to motion.
 */
public abstract class MotionUtils {
    
    public static final LinearInterpolator linearInterpolator;
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator;
    public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator;
    public static final FastOutLinearInInterpolator fastOutLinearInInterpolator;

    static {
        linearInterpolator = new LinearInterpolator();
        fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
        fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
        linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }

    /**
     * Maps ratio from [floor, ceil] onto [value0, value1], clamping outside that range.
     */
    public static float clampedLerp(float value0, float value1, float floor, float ceil, float ratio) {
        // Ratios at or beyond either end return that end's value directly, so a ceil equal to
        // floor never reaches the division. Example: value0 0, value1 1, floor 0, ceil 0.5 and
        // ratio 0.25 give a fraction of 0.5 and return 0.5.
        if (ratio <= floor) {
            return value0;
        }
        if (ratio >= ceil) {
            return value1;
        }
        return AnimationUtils.lerp(value0, value1, (ratio - floor) / (ceil - floor));
    }

    /**
     * Interpolates between two ints, rounding the offset to the nearest int.
     */
    public static int roundedLerp(float ratio, int value0, int value1) {
        // Only the difference is rounded, and Math.round rounds halves upward. Ratio 0.3 from 100
        // to 200 gives 130; ratio 0.25 from 10 to 0 gives 10 + round(-2.5) = 8.
        return value0 + Math.round(ratio * (value1 - value0));
    }
}
