/*
 * Turns an animator resource into motion data for each property. createFromResource inflates the
 * animator, flattens an AnimatorSet to its direct children or wraps a single animator in a list,
 * and passes the list to createFromAnimators. That method stores each ObjectAnimator's
 * PropertyValuesHolder array and an AnimationTiming under the animator's property name, and swaps
 * platform interpolators for the Material-curve ones held in MotionUtils. Equality and hashing
 * look only at timings.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Stands for a motion specification: timings and property values per animated property.
 */
public final class MotionSpec {

    /**
     * Keyed by property name; each value is the AnimationTiming built from that property's
     * animator.
     */
    public final SimpleArrayMap timings = new SimpleArrayMap();
    /**
     * Keyed by the same property names as timings; each value is that animator's
     * PropertyValuesHolder array.
     */
    public final SimpleArrayMap propertyValues = new SimpleArrayMap();

    /**
     * @param context A Context to access resources from.
     * @param id      Animation resource to use.
     * @return MotionSpec based on the selected animation resource, or null if it can't be loaded.
     */
    public static MotionSpec createFromResource(Context context, int id) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);

            // Only direct children are taken. A nested AnimatorSet therefore reaches
            // createFromAnimators as a non-ObjectAnimator, throws IllegalArgumentException, and
            // ends in the catch below with a null result.
            if (animator instanceof AnimatorSet) {
                AnimatorSet animatorSet = ((AnimatorSet) animator);
                return createFromAnimators(animatorSet.getChildAnimations());
            }

            if (animator != null) {
                ArrayList<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return createFromAnimators(animators);
            }
            return null;
        } catch (Exception exception) {
            // Any exception from inflation or conversion is logged with the resource id in hex and
            // becomes a null result instead of propagating.
            String message = "Can't load animation resource ID #0x" +
                    Integer.toHexString(id);
            Log.w(MotionSpec.class.getSimpleName(), message, exception);
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException, naming the animator, for any element that is not an
     * ObjectAnimator. When two animators share a property name, only the later one's values and
     * timing remain, because put replaces the entry.
     */
    public static MotionSpec createFromAnimators(ArrayList<Animator> animators) {
        MotionSpec motionSpec = new MotionSpec();
        int length = animators.size();
        for (int i = 0; i < length; i++) {
            Animator animator = animators.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                String message = "Animator must be an ObjectAnimator: " + animator;
                throw new IllegalArgumentException(message);
            }

            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String propertyName = objectAnimator.getPropertyName();
            PropertyValuesHolder[] values = objectAnimator.getValues();
            motionSpec.propertyValues.put(propertyName, values);
            String targetId = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // A missing interpolator or AccelerateDecelerateInterpolator becomes fast-out-slow-in,
            // AccelerateInterpolator becomes fast-out-linear-in, and DecelerateInterpolator
            // becomes linear-out-slow-in; any other interpolator is kept unchanged.
            if ((interpolator instanceof AccelerateDecelerateInterpolator) ||
                    interpolator == null) {
                interpolator = MotionUtils.fastOutSlowInInterpolator;
            } else if (interpolator instanceof AccelerateInterpolator) {
                interpolator = MotionUtils.fastOutLinearInInterpolator;
            } else if (interpolator instanceof DecelerateInterpolator) {
                interpolator = MotionUtils.linearOutSlowInInterpolator;
            }
            AnimationTiming timing = new AnimationTiming(startDelay, duration, interpolator);
            // Repeat settings are copied after construction because the constructor takes only
            // delay, duration and interpolator.
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(targetId, timing);
        }
        return motionSpec;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MotionSpec)) return false;
        MotionSpec motionSpec = (MotionSpec) o;
        // Two specs with equal timings but different property values compare equal.
        return timings.equals(motionSpec.timings);
    }

    public int hashCode() {
        return timings.hashCode();
    }

    public String toString() {
        return "\n" + MotionSpec.class.getName() + "{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " timings: " + timings +
                "}\n";
    }
}
