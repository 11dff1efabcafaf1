package app.solver;

/** The values of an enum unboxed to ints: build(n) gives the codes 1..n. */
public abstract class ModeTable {
    public static int[] build(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
