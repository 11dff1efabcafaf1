package bits;

/** One bit of a BitMask: its value (a power of two) and whether it is clear. */
public final class BitEntry {
    public boolean cleared;
    public int value;
}
