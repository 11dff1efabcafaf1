package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.runner.BindingInflater;

/**
 * Fields are final and stored as given; controlsLayout is a nested binding, not a view.
 */
public abstract class TrackerDashboardBindingBase extends BindingInflater  {

	public final TextView stepCountText;
	public final TextView timeUnitText;
	public final TextView timeText;
	public final TextView kcalNumberText;
	public final ImageView clockIcon;
	public final CardHeaderBinding controlsLayout;
	public final TextView kcalLabelText;
	public final TextView locationText;
	public final CircularProgressIndicator progressIndicator;
	public final TextView locationUnitText;
	public final TextView playButtonText;
	public final TextView editButtonText;
	public final TextView energyText;
	public final TextView distanceText;

	/**
	 * Eleven TextView parameters; swapping two still compiles, so callers must keep this exact
	 * order.
	 */
	public TrackerDashboardBindingBase(Object bindingComponent, View rootView, TextView stepCountText,
	                                   TextView timeUnitText, TextView timeText, TextView kcalNumberText,
	                                   ImageView clockIcon, CardHeaderBinding controlsLayout, TextView kcalLabelText,
	                                   TextView locationText, CircularProgressIndicator progressIndicator,
	                                   TextView locationUnitText, TextView playButtonText, TextView editButtonText,
	                                   TextView energyText, TextView distanceText) {
		// Passes 1 as the third argument where the sibling bases pass 0.
		super(bindingComponent, rootView, 1);
		this.stepCountText = stepCountText;
		this.timeUnitText = timeUnitText;
		this.timeText = timeText;
		this.kcalNumberText = kcalNumberText;
		this.clockIcon = clockIcon;
		this.controlsLayout = controlsLayout;
		this.kcalLabelText = kcalLabelText;
		this.locationText = locationText;
		this.progressIndicator = progressIndicator;
		this.locationUnitText = locationUnitText;
		this.playButtonText = playButtonText;
		this.editButtonText = editButtonText;
		this.energyText = energyText;
		this.distanceText = distanceText;
	}
}
