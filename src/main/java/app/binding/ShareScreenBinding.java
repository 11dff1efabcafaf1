/*
 * Gathers the share-stats dialog's views into one object. The caller finds each view and passes it
 * in, and the binding only stores the references and returns the root layout. The step, energy,
 * distance and time figures sit beside their labels, together with a pager, a date line and the
 * close, history and share controls.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of the share-stats dialog. ShareScreenFragment looks the views up itself and hands
 * them in, so, like NativeAdBinding, it keeps no dirty flags.
 */
public final class ShareScreenBinding implements ViewBinding {
    /**
     * Private, unlike every other field, and reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout appInfoContainer;
    public final View appInfoContainerBg;
    public final LinearLayout buttonsContainer;
    public final ImageView crossSharescreen;
    public final TextView datetv;
    public final ConstraintLayout shareScreenLayout;
    public final ConstraintLayout sharescreenHistory;
    public final ConstraintLayout sharescreenShareBtn;
    public final TextView sharescreenStepsCount;
    public final TextView sharestepsWeeklyaverageTvCount;
    public final TextView txtKcal;
    public final TextView txtKcalNumShare;
    public final TextView txtKm;
    public final TextView txtLocationNumShare;
    public final TextView txtMin;
    public final TextView txtTimeShare;
    public final ViewPager2 pager;

    /**
     * Each argument is stored in the field of the same name, in the order given. Many of them are
     * TextViews, so swapping two at the call site still compiles and silently binds the wrong
     * view.
     */
    public ShareScreenBinding(ConstraintLayout rootView, LinearLayout appInfoContainer, View appInfoContainerBg,
                              LinearLayout buttonsContainer, ImageView crossSharescreen, TextView datetv,
                              ConstraintLayout shareScreenLayout, ConstraintLayout sharescreenHistory,
                              ConstraintLayout sharescreenShareBtn, TextView sharescreenStepsCount,
                              TextView sharestepsWeeklyaverageTvCount, TextView txtKcal, TextView txtKcalNumShare,
                              TextView txtKm, TextView txtLocationNumShare, TextView txtMin, TextView txtTimeShare,
                              ViewPager2 pager) {
        this.rootView = rootView;
        this.appInfoContainer = appInfoContainer;
        this.appInfoContainerBg = appInfoContainerBg;
        this.buttonsContainer = buttonsContainer;
        this.crossSharescreen = crossSharescreen;
        this.datetv = datetv;
        this.shareScreenLayout = shareScreenLayout;
        this.sharescreenHistory = sharescreenHistory;
        this.sharescreenShareBtn = sharescreenShareBtn;
        this.sharescreenStepsCount = sharescreenStepsCount;
        this.sharestepsWeeklyaverageTvCount = sharestepsWeeklyaverageTvCount;
        this.txtKcal = txtKcal;
        this.txtKcalNumShare = txtKcalNumShare;
        this.txtKm = txtKm;
        this.txtLocationNumShare = txtLocationNumShare;
        this.txtMin = txtMin;
        this.txtTimeShare = txtTimeShare;
        this.pager = pager;
    }

    /**
     * Returns the ConstraintLayout passed as rootView. This is a separate reference from
     * shareScreenLayout and is the same view only if the caller passes the same object for both.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
