/*
 * Checks that AdStore.show fills an empty frame from the ad AdStore holds. Afterwards the frame
 * has exactly one child, a NativeAdView bound to AdStore.nativeAd.
 */
package adutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stepup.walkingapp.pedometer.steptracker.R;

@RunWith(RobolectricTestRunner.class)
public class AdStoreTest {
    @Test
    public void nativeAdIsRenderedIntoTheFrame() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);

        AdStore.show(activity, activity, frame);
        host.PausedFrames.idle(1000);

        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof NativeAdView);
        NativeAdView adView = (NativeAdView) frame.getChildAt(0);
        assertEquals(AdStore.nativeAd, adView.getNativeAd());
        // This ties the inflated layout's txt_title view to the ad's own headline text.
        assertEquals(AdStore.nativeAd.getHeadline(), ((TextView) adView.findViewById(R.id.txt_title)).getText().toString());
    }
}
