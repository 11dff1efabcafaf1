/*
 * Base class for the exercise stats binding. A subclass finds the three cards with their icons and
 * text and passes them up, and this constructor stores each one under its parameter's name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of exercise_tracker_view: the time, energy and distance cards.
 */
public abstract class TrackerStatsBindingBase extends ViewDataBinding {

	public final CardView cardEnergy;
	public final CardView cardLocation;
	public final CardView cardTimer;
	public final ImageView imgClock;
	public final ImageView imgKcal;
	public final ImageView imgLocation;
	public final TextView txtKcal;
	public final TextView txtKcalNum;
	public final TextView txtKm;
	public final TextView txtLocationNum;
	public final TextView txtMin;
	public final TextView txtTime;

	/**
	 * Twelve views follow the root, in alphabetical order of name: three cards, three icons, then
	 * six TextViews. A subclass must keep that order, because the like-typed views would swap
	 * without a compile error.
	 */
	public TrackerStatsBindingBase(Object bindingComponent, View rootView, CardView cardEnergy,
	                               CardView cardLocation, CardView cardTimer, ImageView imgClock,
	                               ImageView imgKcal, ImageView imgLocation, TextView txtKcal,
	                               TextView txtKcalNum, TextView txtKm, TextView txtLocationNum,
	                               TextView txtMin, TextView txtTime) {
		// Local field count 0, as in the step card base, so nothing observable is tracked and
		// changes reach the views only through the subclass's own rebinds.
		super(bindingComponent, rootView, 0);
		this.cardEnergy = cardEnergy;
		this.cardLocation = cardLocation;
		this.cardTimer = cardTimer;
		this.imgClock = imgClock;
		this.imgKcal = imgKcal;
		this.imgLocation = imgLocation;
		this.txtKcal = txtKcal;
		this.txtKcalNum = txtKcalNum;
		this.txtKm = txtKm;
		this.txtLocationNum = txtLocationNum;
		this.txtMin = txtMin;
		this.txtTime = txtTime;
	}
}
