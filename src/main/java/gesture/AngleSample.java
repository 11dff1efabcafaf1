/*
 * Holds one pointer's id and its last angle, kept per pointer by RotationState.
 */
package gesture;

public final class AngleSample {
    public final int pointerId;
    public final float angle;

    public AngleSample(int pointerId, float angle) {
        this.pointerId = pointerId;
        this.angle = angle;
    }
}
