package adutils;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads2.AdFrameHolder;
import app.ads2.NativeAdPresenter;
import stepup.walkingapp.pedometer.steptracker.R;

/**
 * Holds the native ad on screen (one at a time; NativeAdPresenter replaces it) and loads one into a
 * screen's ad frame.
 */
public final class AdStore {
    public static NativeAd nativeAd;

    private AdStore() {
    }

    public static void show(Context context, FragmentActivity activity, FrameLayout adFrame) {
        new AdLoader.Builder(context, context.getString(R.string.NativeHamburger))
                .forNativeAd(new NativeAdPresenter(activity, adFrame, 1))
                .withAdListener(new AdFrameHolder(adFrame))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
