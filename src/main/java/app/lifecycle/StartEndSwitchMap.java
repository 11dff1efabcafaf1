package app.lifecycle;

public abstract class StartEndSwitchMap {
    // Maps an Edge ordinal to its switch case: START -> 1, END -> 2
    public static final int[] CASES;

    static {
        // Sized by the enum, so every Edge ordinal indexes inside the table.
        int[] cases = new int[Edge.values().length];
        try {
            cases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[1] = 2;
        } catch (NoSuchFieldError e) {}
        CASES = cases;
    }
}
