package app.support;

/**
 * The wireframe and screenshot capture's time and call counters, moved out of R8's merged
 * CaptureStats (its static fields); the rest of CaptureStats is ads, profile-installer, WorkManager
 * and shape internals that don't build here.
 */
public final class CaptureCounters {

    public static long wireframeTime;
    public static long totalTime;
    public static long viewCaptureNanos;
    public static long surfaceCaptureNanos;
    public static long scanTimeNs;
    public static int drawCount;
    public static int skeletonCount;
    public static long sixthLong;
    public static long seventhLong;
    public static int wireframeCount;
    public static long eighthLong;
    public static int callCount;
    public static long ninthLong;
    public static int viewCaptureCount;
    public static float drawTimeNanos;
    public static int surfaceCaptureCount;
    public static int scanCount;
}
