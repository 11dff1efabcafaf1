/*
 * Video lifecycle callbacks that override nothing, keeping all inherited behaviour.
 */
package app.ads2;

public final class NoOpVideoCallbacks extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    // No operations
}
