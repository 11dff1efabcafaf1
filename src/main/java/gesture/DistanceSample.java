/*
 * Holds one pointer's id and a distance measured for it, both fixed at construction.
 */
package gesture;

public final class DistanceSample {
    public final int pointerId;
    public final float distance;

    public DistanceSample(int pointerId, float distance) {
        this.pointerId = pointerId;
        this.distance = distance;
    }
}
