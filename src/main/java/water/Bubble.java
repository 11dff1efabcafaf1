package water;

/** One bubble of the water gauge: its centre, radius and how far it rises each frame. */
public final class Bubble {
    public float x;
    public float y;
    public final float radius;
    public final float speed;

    public Bubble(float x, float y, float radius, float speed) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.speed = speed;
    }
}
