/*
 * Fills a newly loaded native ad into one of two inflated layouts and puts it in the given frame.
 * The layoutVariant passed to the constructor picks the layout: 0 uses ad_native_layout with a
 * button call to action, and any other value uses native_ad_dashboard with a text call to action
 * and a main image. Both paths share the static AdStore.nativeAd slot: the ad held there is
 * destroyed and replaced by the new one, so each stored ad lives until the next load. If the
 * activity is finishing, the new ad is destroyed instead and nothing is shown.
 */
package app.ads2;

import android.app.Activity;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbfz;

import m6.y2_2;

import ads.NativeAdLayout;
import adutils.AdStore;
import app.binding.NativeAdBinding;

import oa.o0_2;

import p6.l0_2;

import stepup.walkingapp.pedometer.steptracker.R;

/**
 * Receives loaded native ads for one activity, frame and layout variant, all fixed at
 * construction.
 */
public final class NativeAdPresenter implements NativeAd.OnNativeAdLoadedListener {
    /**
     * 0 selects the button layout; every other value goes to the default branch.
     */
    public final int layoutVariant;
    public final Activity activity;
    public final FrameLayout adFrame;

    public NativeAdPresenter(FragmentActivity activity, FrameLayout adFrame, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.activity = activity;
        this.adFrame = adFrame;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Both keep these defaults unless the media content yields a controller and reports video.
        boolean hasVideo = false;
        VideoController videoController = null;
        Activity activity = this.activity;
        ViewGroup adFrame = this.adFrame;
        switch (layoutVariant) {
            case 0:
                o0_2.n(activity, "$activity");
                o0_2.n(adFrame, "$adFrame");
                // For a finishing activity the new ad is destroyed without being stored or
                // shown, and the previously stored ad is kept.
                if (!activity.isFinishing()) {
                    // The previous ad is destroyed before the slot is overwritten, because after
                    // the assignment nothing in this code refers to it any more.
                    NativeAd previousAd = AdStore.nativeAd;
                    if (previousAd != null) {
                        previousAd.destroy();
                    }
                    AdStore.nativeAd = ad;
                    // Inflated with a null parent, so the view gets no layout params until it is
                    // added to adFrame below.
                    NativeAdLayout binding = NativeAdLayout.bind(activity.getLayoutInflater().inflate(R.layout.ad_native_layout, null, false));
                    NativeAdView nativeAdView = (NativeAdView) binding.mRoot;
                    o0_2.m(nativeAdView, "mRoot");
                    // Registering each asset view with the NativeAdView lets the SDK tie clicks
                    // and impressions to those views.
                    nativeAdView.setHeadlineView((TextView) binding.headlineText);
                    nativeAdView.setBodyView((TextView) binding.bodyText);
                    nativeAdView.setCallToActionView((AppCompatButton) binding.callToActionButton);
                    nativeAdView.setIconView((ImageView) binding.iconView);
                    nativeAdView.setAdChoicesView((AdChoicesView) binding.adChoicesView);
                    ((TextView) binding.headlineText).setText(ad.getHeadline());
                    // A missing body is GONE (8), so the layout closes the gap it would leave.
                    if (ad.getBody() == null) {
                        ((TextView) binding.bodyText).setVisibility(8);
                    } else {
                        ((TextView) binding.bodyText).setVisibility(0);
                        ((TextView) binding.bodyText).setText(ad.getBody());
                    }
                    // A missing call to action is only INVISIBLE (4), so the button keeps its
                    // space and the layout does not shift.
                    if (ad.getCallToAction() == null) {
                        ((AppCompatButton) binding.callToActionButton).setVisibility(4);
                    } else {
                        ((AppCompatButton) binding.callToActionButton).setVisibility(0);
                        ((AppCompatButton) binding.callToActionButton).setText(ad.getCallToAction());
                    }
                    // No icon hides the icon view entirely with GONE.
                    if (ad.getIcon() == null) {
                        ((ImageView) binding.iconView).setVisibility(8);
                    } else {
                        ImageView iconView = (ImageView) binding.iconView;
                        NativeAd.Image icon = ad.getIcon();
                        // getIcon() is read a second time; if that read returns null the drawable
                        // is cleared rather than throwing.
                        iconView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                        ((ImageView) binding.iconView).setVisibility(0);
                    }
                    // Called only after every asset view is registered and filled, so the SDK is
                    // given the final views.
                    nativeAdView.setNativeAd(ad);
                    MediaContent mediaContent = ad.getMediaContent();
                    // Hand the media's video state to its controller, then attach callbacks if it has video
                    if (mediaContent != null) {
                        // The cast expects the media content to be a y2_2; its b field is taken as
                        // the controller, and the result of zzh() on its a field is passed to it
                        // when non-null.
                        y2_2 content = (y2_2) mediaContent;
                        videoController = content.b;
                        zzbfz delegate = content.a;
                        // A RemoteException here is logged and skipped, and the controller is
                        // still checked below.
                        try {
                            if (delegate.zzh() != null) {
                                videoController.b(delegate.zzh());
                            }
                        } catch (RemoteException e) {
                            l0_2.h("Exception occurred while getting video controller", e);
                        }
                    }
                    // videoController is non-null only when media content existed and its b field
                    // was set.
                    if (videoController != null) {
                        y2_2 content = (y2_2) mediaContent;
                        try {
                            // On a RemoteException hasVideo stays false, so no callbacks are
                            // attached.
                            hasVideo = content.a.zzl();
                        } catch (RemoteException e) {
                            l0_2.h("", e);
                        }
                        if (hasVideo) {
                            // The callbacks override nothing, so video events cause no extra work
                            // here.
                            videoController.setVideoLifecycleCallbacks(new NoOpVideoCallbacks());
                        }
                    }
                    // Clearing first keeps at most one ad view in the frame when ads load again
                    // and again.
                    adFrame.removeAllViews();
                    adFrame.addView(nativeAdView);
                    break;
                }
                ad.destroy();
                return;
            // Same flow as case 0, but with the dashboard layout, a TextView call to action and a
            // main image.
            default:
                o0_2.n(activity, "$activity");
                o0_2.n(adFrame, "$adFrame");
                if (!activity.isFinishing()) {
                    NativeAd previousAd = AdStore.nativeAd;
                    if (previousAd != null) {
                        previousAd.destroy();
                    }
                    AdStore.nativeAd = ad;
                    NativeAdBinding binding = NativeAdBinding.bind(activity.getLayoutInflater().inflate(R.layout.native_ad_dashboard, null, false));
                    NativeAdView nativeAdView = binding.adView;
                    o0_2.m(nativeAdView, "getRoot(...)");
                    nativeAdView.setHeadlineView((TextView) binding.headlineText);
                    nativeAdView.setBodyView((TextView) binding.bodyText);
                    // Here the call to action is a TextView rather than a button, and logoView
                    // serves as the icon.
                    nativeAdView.setCallToActionView((TextView) binding.callToActionText);
                    nativeAdView.setIconView((ImageView) binding.logoView);
                    nativeAdView.setAdChoicesView((AdChoicesView) binding.adChoicesView);
                    ((TextView) binding.headlineText).setText(ad.getHeadline());
                    if (ad.getBody() == null) {
                        ((TextView) binding.bodyText).setVisibility(8);
                    } else {
                        ((TextView) binding.bodyText).setVisibility(0);
                        ((TextView) binding.bodyText).setText(ad.getBody());
                    }
                    if (ad.getCallToAction() == null) {
                        ((TextView) binding.callToActionText).setVisibility(4);
                    } else {
                        ((TextView) binding.callToActionText).setVisibility(0);
                        ((TextView) binding.callToActionText).setText(ad.getCallToAction());
                    }
                    if (ad.getIcon() == null) {
                        ((ImageView) binding.logoView).setVisibility(8);
                    } else {
                        ImageView iconView = (ImageView) binding.logoView;
                        NativeAd.Image icon = ad.getIcon();
                        iconView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                        ((ImageView) binding.logoView).setVisibility(0);
                    }
                    // Only the first image is shown; an empty list hides mainImage with GONE.
                    if (ad.getImages().size() > 0) {
                        ImageView mediaView = (ImageView) binding.mainImage;
                        NativeAd.Image image = (NativeAd.Image) ad.getImages().get(0);
                        // The null check covers a null element in the image list.
                        mediaView.setImageDrawable(image != null ? image.getDrawable() : null);
                        ((ImageView) binding.mainImage).setVisibility(0);
                    } else {
                        ((ImageView) binding.mainImage).setVisibility(8);
                    }
                    nativeAdView.setNativeAd(ad);
                    MediaContent mediaContent = ad.getMediaContent();
                    // Video handling mirrors case 0: a controller is taken only from non-null
                    // media content.
                    if (mediaContent != null) {
                        y2_2 content = (y2_2) mediaContent;
                        videoController = content.b;
                        zzbfz delegate = content.a;
                        try {
                            if (delegate.zzh() != null) {
                                videoController.b(delegate.zzh());
                            }
                        } catch (RemoteException e) {
                            l0_2.h("Exception occurred while getting video controller", e);
                        }
                    }
                    if (videoController != null) {
                        y2_2 content = (y2_2) mediaContent;
                        try {
                            hasVideo = content.a.zzl();
                        } catch (RemoteException e) {
                            l0_2.h("", e);
                        }
                        if (hasVideo) {
                            videoController.setVideoLifecycleCallbacks(new NoOpVideoCallbacks());
                        }
                    }
                    // As in case 0, the frame keeps only the newest ad view.
                    adFrame.removeAllViews();
                    adFrame.addView(nativeAdView);
                    break;
                }
                // Reached only when the activity is finishing, leaving AdStore.nativeAd and the
                // frame as they were.
                ad.destroy();
                return;
        }
    }
}
