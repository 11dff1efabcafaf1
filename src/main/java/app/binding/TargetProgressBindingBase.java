/*
 * Abstract holder for a target-progress card's three text views, one animation view and one
 * progress bar, all stored unchanged in final fields; its local field count is 0.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class TargetProgressBindingBase extends ViewDataBinding  {

	public final TextView titleText;
	public final TextView subtitleText;
	public final LottieAnimationView animationView;
	public final TextView descriptionText;
	public final ProgressBar progressBar;

	/**
	 * The description TextView comes after the animation view, not next to the other two texts, so
	 * keep this order when passing the arguments.
	 */
	public TargetProgressBindingBase(Object bindingComponent, View rootView, TextView titleText,
	                                 TextView subtitleText, LottieAnimationView animationView,
	                                 TextView descriptionText, ProgressBar progressBar) {
		super(bindingComponent, rootView, 0);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.animationView = animationView;
		this.descriptionText = descriptionText;
		this.progressBar = progressBar;
	}
}
