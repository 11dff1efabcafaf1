package androidx.recyclerview.widget;

/**
 * Not RecyclerView code: R8 placed it here. A colour accumulator of one sample tile: a counts the
 * samples, b to e sum their alpha, red, green and blue.
 */
public final class o1_2 {
    public final int kind;
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    public o1_2(int kind) {
        this.kind = kind;
    }
}
