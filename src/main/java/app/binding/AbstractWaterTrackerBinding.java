/*
 * Base binding for the cards_fragment layout, exposing two cards, a content ConstraintLayout, an
 * ad FrameLayout, three text views, a background view and two nested bindings. A subclass
 * constructor maps the inflated views and hands them to this constructor in a fixed argument
 * order. inflate() produces the concrete binding from the layout. Two local fields are declared to
 * ViewDataBinding, matching the two nested bindings.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class AbstractWaterTrackerBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final CardView breathCard;
    public final ConstraintLayout contentLayout;
    public final CardView heartCard;
    public final FrameLayout includeAd;
    public final SheetBinding waterTrackerViewBinding;
    public final TrackerDashboardBindingBase waterTrackerLayoutBinding;
    public final TextView descriptionTwo;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final View waveBackground;

    /**
     * The ten views after view are stored exactly in the order given. The two CardView arguments
     * share a type, as do the three TextView arguments, so swapped arguments of the same type
     * would compile without error.
     */
    public AbstractWaterTrackerBinding(Object obj, android.view.View view, CardView cardView, ConstraintLayout constraintLayout, CardView cardView2, FrameLayout frameLayout, SheetBinding sheetBinding, TrackerDashboardBindingBase trackerDashboardBindingBase, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, 2);
        this.breathCard = cardView;
        this.contentLayout = constraintLayout;
        this.heartCard = cardView2;
        this.includeAd = frameLayout;
        this.waterTrackerViewBinding = sheetBinding;
        this.waterTrackerLayoutBinding = trackerDashboardBindingBase;
        this.descriptionTwo = textView;
        this.titleOne = textView2;
        this.titleTwo = textView3;
        this.waveBackground = view2;
    }

    public static AbstractWaterTrackerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.cards_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
