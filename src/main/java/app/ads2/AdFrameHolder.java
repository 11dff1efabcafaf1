/*
 * Holds a FrameLayout for an ad listener that overrides none of the AdListener callbacks.
 */
package app.ads2;

import android.widget.FrameLayout;

public final class AdFrameHolder extends com.google.android.gms.ads.AdListener {
    public final FrameLayout frame;
    public AdFrameHolder(FrameLayout frame) { this.frame = frame; }
}
