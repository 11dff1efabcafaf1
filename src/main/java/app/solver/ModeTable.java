package app.solver;

/**
 * values() of an enum that R8 turned into ints: the n constants, numbered 1..n (ordinal + 1).
 */
public final class ModeTable {
    private ModeTable() {}

    public static int[] build(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
