/*
 * Base class for the generated water-card binding. A subclass finds the views and passes them up,
 * and this class stores them in public final fields whose names differ from several constructor
 * parameters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of water_tracker_layout, the water card: progress ring, glass size, consumed and
 * target amounts with their units, and the header include.
 */
public abstract class SheetBinding extends ViewDataBinding {

    public final TextView glassPlusId;
    public final TextView waterTypeLabel;
    public final ImageView imgProgress;
    /**
     * The included header's own binding, so its views are reached through it rather than directly.
     */
    public final CardHeaderBinding cardHeader;
    public final TextView unitText;
    public final CircularProgressIndicator progressBar;
    public final TextView waterTypeText;
    public final TextView txtGoal;
    public final TextView txtProgress;
    public final TextView txtSetGoal;
    public final TextView consumedText;
    public final TextView targetText;
    public final TextView titleText;
    public final TextView targetValueText;

    /**
     * Parameter names follow the layout ids, while the fields use other names: goalwaterUnit
     * becomes waterTypeLabel, initialWaterUnit unitText, progressBarWater progressBar,
     * targetWaterUnit waterTypeText, currentTv consumedText, initialValueTv targetText,
     * topTrackerWaterTv titleText and waterTargetTv targetValueText.
     */
    public SheetBinding(Object bindingComponent, View root, TextView glassPlusId, TextView goalwaterUnit,
                        ImageView imgProgress, CardHeaderBinding cardHeader, TextView initialWaterUnit,
                        CircularProgressIndicator progressBarWater, TextView targetWaterUnit, TextView txtGoal,
                        TextView txtProgress, TextView txtSetGoal, TextView currentTv, TextView initialValueTv,
                        TextView topTrackerWaterTv, TextView waterTargetTv) {
        // The last argument is ViewDataBinding's local field count. It is 1 here, while the step
        // and stats bases pass 0, so this binding has one observable slot to track.
        super(bindingComponent, root, 1);
        this.glassPlusId = glassPlusId;
        this.waterTypeLabel = goalwaterUnit;
        this.imgProgress = imgProgress;
        this.cardHeader = cardHeader;
        this.unitText = initialWaterUnit;
        this.progressBar = progressBarWater;
        this.waterTypeText = targetWaterUnit;
        this.txtGoal = txtGoal;
        this.txtProgress = txtProgress;
        this.txtSetGoal = txtSetGoal;
        this.consumedText = currentTv;
        this.targetText = initialValueTv;
        this.titleText = topTrackerWaterTv;
        this.targetValueText = waterTargetTv;
    }
}
