package app.solver;

/**
 * hashCode of an enum constant that R8 turned into an int (ordinal + 1); 0 stands for null.
 */
public final class OrientationHash {
    private OrientationHash() {}

    public static int hash(int value) {
        return value == 0 ? 0 : Integer.hashCode(value);
    }
}
