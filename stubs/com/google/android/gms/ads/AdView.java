// Stand-in for Google Mobile Ads' AdView (the SDK is not served): a banner load reaches no network and
// puts a plain placeholder in the view on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * Always succeeds with a gray text placeholder; the SDK throws here without ad size and unit
     * id, and this falls back to 50 dp.
     */
    public void loadAd(AdRequest request) {
        post(() -> {
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Test banner");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            int height = (int) ((adSize != null ? adSize.getHeight() : 50) * density);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void resume() {}

    public void pause() {}

    public void destroy() { removeAllViews(); }
}
