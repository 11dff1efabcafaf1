package host;

/**
 * Runs the main looper through an activity's recreate. Robolectric's recreate ends with
 * windowFocusChanged, which expects the new window to be laid out already; with frames paused
 * (PausedFrames) it is not, and it throws once the new activity is resumed. The rest of the
 * looper's work then runs.
 */
public final class Recreate {
    private Recreate() {}

    public static void idleThrough() {
        try {
            PausedFrames.idle(1000);
        } catch (NullPointerException windowFocus) {
            PausedFrames.idle(1000);
        }
    }
}
