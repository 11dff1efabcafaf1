package gesture;

/** A tracked pointer: last position in screen pixels, pointer id and kind (1 finger, 2 stylus, 3 mouse, 4 eraser). */
public final class PointerRecord {
    public int x;
    public int y;
    public final int pointerId;
    public final int kind;

    public PointerRecord(int x, int y, int pointerId, int kind) {
        this.x = x;
        this.y = y;
        this.pointerId = pointerId;
        this.kind = kind;
    }
}
