/*
 * Mobile Ads initialization listener that ignores both its constructor argument and the completion
 * status it receives.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public InitCompleteListener(int variant) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
