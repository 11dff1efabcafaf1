/*
 * Base class for the step card's generated binding. A subclass finds the views and passes them up,
 * and this constructor stores each one under its parameter's name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of main_step_layout: the step ring, play button and the time, energy and
 * distance figures.
 */
public abstract class TrackerHomeBindingBase extends ViewDataBinding {

	public final ImageView editButton;
	public final ImageView imgClock;
	public final ImageView imgKcal;
	public final ImageView imgLocation;
	public final ImageView playButton;
	public final CircularProgressIndicator progressBar;
	public final TextView txtKcal;
	public final TextView txtKcalNum;
	public final TextView txtKm;
	public final TextView txtLocationNum;
	public final TextView txtMin;
	public final TextView txtStepNum;
	public final TextView txtTime;

	/**
	 * Thirteen views follow the root, in alphabetical order of name: five ImageViews, the progress
	 * ring, then seven TextViews. A subclass must pass them in that order, not in layout order.
	 */
	public TrackerHomeBindingBase(Object bindingComponent, View rootView, ImageView editButton,
	                              ImageView imgClock, ImageView imgKcal, ImageView imgLocation,
	                              ImageView playButton, CircularProgressIndicator progressBar,
	                              TextView txtKcal, TextView txtKcalNum, TextView txtKm,
	                              TextView txtLocationNum, TextView txtMin, TextView txtStepNum,
	                              TextView txtTime) {
		// Passes 0 as the local field count, so no observable field change ever marks this binding
		// dirty.
		super(bindingComponent, rootView, 0);
		this.editButton = editButton;
		this.imgClock = imgClock;
		this.imgKcal = imgKcal;
		this.imgLocation = imgLocation;
		this.playButton = playButton;
		this.progressBar = progressBar;
		this.txtKcal = txtKcal;
		this.txtKcalNum = txtKcalNum;
		this.txtKm = txtKm;
		this.txtLocationNum = txtLocationNum;
		this.txtMin = txtMin;
		this.txtStepNum = txtStepNum;
		this.txtTime = txtTime;
	}
}
