// Part of the Google Mobile Ads stand-in (the SDK is not served): what a full-screen ad shows, a plain
// placeholder dialog over the activity; closing it ends the ad.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.function.Supplier;

public final class FullScreenPlaceholder {
    private FullScreenPlaceholder() {}

    /**
     * Shows the placeholder; onClosed runs before the callback hears of the dismissal. The ad's callback
     * is read at each event, so one set after show still hears the dismissal.
     */
    public static void show(Activity activity, Supplier<FullScreenContentCallback> callbacks, Runnable onClosed) {
        if (activity == null || activity.isFinishing()) {
            FullScreenContentCallback callback = callbacks.get();
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "No activity to show the ad in"));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Test ad");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (onClosed != null) onClosed.run();
            FullScreenContentCallback callback = callbacks.get();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        FullScreenContentCallback callback = callbacks.get();
        if (callback != null) callback.onAdShowedFullScreenContent();
    }
}
