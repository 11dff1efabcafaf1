package app.motion;

import android.animation.TypeEvaluator;

import com.google.android.material.animation.AnimationUtils;

/**
 * Interpolates ARGB colors, blending the color channels in gamma 2.2 linear space.
 */
public abstract class ArgbEvaluatorCompat implements TypeEvaluator {
  
  /**
   * @param fraction A value between 0 and 1 that indicates the interpolation point.
   *                 0 corresponds to the start value and 1 to the end value.
   * @param value0   The start value corresponding to a fraction of 0.
   * @param value1   The end value corresponding to a fraction of 1.
   * @return Returns the calculated value at the indicated interpolation point.
   */
  public static Integer evaluateArgb(float fraction, Integer value0, Integer value1) {
    // Unboxing means a null value0 or value1 throws NullPointerException.
    int argb = value0;
    // Alpha stays linear. Only the colour channels go through the 2.2 power, e.g. a channel of 128
    // becomes (128/255)^2.2 ≈ 0.22.
    float a0 = ((argb >> 24) & 255) / 255f;
    float r0 = (float) Math.pow(((argb >> 16) & 255) / 255f, 2.2);
    float g0 = (float) Math.pow(((argb >> 8) & 255) / 255f, 2.2);
    float b0 = (float) Math.pow((argb & 255) / 255f, 2.2);
    
    argb = value1;
    float a1 = ((argb >> 24) & 255) / 255f;
    float r1 = (float) Math.pow(((argb >> 16) & 255) / 255f, 2.2);
    float g1 = (float) Math.pow(((argb >> 8) & 255) / 255f, 2.2);
    float b1 = (float) Math.pow((argb & 255) / 255f, 2.2);
    
    float clamped = AnimationUtils.lerp(a0, a1, fraction);
    float clamped2 = AnimationUtils.lerp(r0, r1, fraction);
    float clamped3 = AnimationUtils.lerp(g0, g1, fraction);
    float clamped4 = AnimationUtils.lerp(b0, b1, fraction);
    
    // 0.4545... is 1/2.2, which reverses the power applied above.
    float sqrt = (float) Math.pow(clamped2, 0.45454545454545453);
    float sqrt2 = (float) Math.pow(clamped3, 0.45454545454545453);
    float sqrt3 = (float) Math.pow(clamped4, 0.45454545454545453);
    
    int a = Math.round(clamped * 255);
    int r = Math.round(sqrt * 255);
    int g = Math.round(sqrt2 * 255);
    int b = Math.round(sqrt3 * 255);
    
    // Each channel is assumed to round into 0..255. Alpha above 127 sets the sign bit, so opaque
    // colours come out negative.
    return (a << 24) | (r << 16) | (g << 8) | b;
  }
}
