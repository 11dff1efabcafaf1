/*
 * Wraps an inflated native ad view and looks up its headline, body, call-to-action, icon and
 * AdChoices children once, so the code that fills the ad reaches them as fields.
 */
package ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAdView;

import stepup.walkingapp.pedometer.steptracker.R;

/**
 * The views of ad_native_layout, the native ad shown on the language screen.
 */
public final class NativeAdLayout {
    public final NativeAdView mRoot;
    public final TextView headlineText;
    public final TextView bodyText;
    public final AppCompatButton callToActionButton;
    public final ImageView iconView;
    public final AdChoicesView adChoicesView;

    /**
     * Private, so bind is the only way in, and it casts the view first.
     */
    private NativeAdLayout(NativeAdView root) {
        this.mRoot = root;
        this.headlineText = root.findViewById(R.id.ad_headline);
        this.bodyText = root.findViewById(R.id.ad_body);
        this.callToActionButton = root.findViewById(R.id.ad_call_to_action);
        this.iconView = root.findViewById(R.id.ad_icon);
        this.adChoicesView = root.findViewById(R.id.ad_choices);
    }

    public static NativeAdLayout bind(View view) {
        // The cast throws ClassCastException unless the view is a NativeAdView, so callers must
        // pass the layout's root, not a child. An id missing from the layout leaves its field
        // null, because findViewById returns null.
        return new NativeAdLayout((NativeAdView) view);
    }
}
