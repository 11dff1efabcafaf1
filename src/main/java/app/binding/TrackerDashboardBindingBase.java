/*
 * Abstract holder for fourteen references that a subclass resolves and passes in: eleven
 * TextViews, an ImageView, a CircularProgressIndicator and one nested binding. The constructor
 * performs no checks or setup of its own beyond handing the local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.ViewDataBinding;

/**
 * Fields are final and stored as given; includeLayoutCard is a nested binding, not a view.
 */
public abstract class TrackerDashboardBindingBase extends ViewDataBinding  {

	public final TextView currentWeightTvWeightLayout;
	public final TextView currentWeightTypeTv;
	public final TextView goalWeightTvWeightlayout;
	public final TextView goalWeightTypeId;
	public final ImageView imgProgress;
	public final CardHeaderBinding includeLayoutCard;
	public final TextView initialWeightTv;
	public final TextView initialWeightTypeTv;
	public final CircularProgressIndicator progressBarW;
	public final TextView trackWeightChangesTv;
	public final TextView txtGoal;
	public final TextView txtProgress;
	public final TextView txtSetGoal;
	public final TextView txtUpdate;

	/**
	 * The eleven TextView parameters sit among the other types in field order, and the compiler
	 * cannot catch a swap between any two of them, so callers must match this declaration order
	 * exactly.
	 */
	public TrackerDashboardBindingBase(Object bindingComponent, View rootView, TextView currentWeightTvWeightLayout,
	                                   TextView currentWeightTypeTv, TextView goalWeightTvWeightlayout, TextView goalWeightTypeId,
	                                   ImageView imgProgress, CardHeaderBinding includeLayoutCard, TextView initialWeightTv,
	                                   TextView initialWeightTypeTv, CircularProgressIndicator progressBarW,
	                                   TextView trackWeightChangesTv, TextView txtGoal, TextView txtProgress,
	                                   TextView txtSetGoal, TextView txtUpdate) {
		// A local field count of 1, unlike the 0 passed by the other bases, matches the single
		// nested binding held here.
		super(bindingComponent, rootView, 1);
		this.currentWeightTvWeightLayout = currentWeightTvWeightLayout;
		this.currentWeightTypeTv = currentWeightTypeTv;
		this.goalWeightTvWeightlayout = goalWeightTvWeightlayout;
		this.goalWeightTypeId = goalWeightTypeId;
		this.imgProgress = imgProgress;
		this.includeLayoutCard = includeLayoutCard;
		this.initialWeightTv = initialWeightTv;
		this.initialWeightTypeTv = initialWeightTypeTv;
		this.progressBarW = progressBarW;
		this.trackWeightChangesTv = trackWeightChangesTv;
		this.txtGoal = txtGoal;
		this.txtProgress = txtProgress;
		this.txtSetGoal = txtSetGoal;
		this.txtUpdate = txtUpdate;
	}
}
