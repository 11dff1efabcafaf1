/*
 * Abstract binding for the onboarding activity layout that holds no views; inflate creates it from
 * R.layout.onboarding_activity through the default binding component.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;
import android.view.LayoutInflater;

public abstract class NavHostBindingBase extends ViewDataBinding  {

	public static final int defaultId = 0;


	/**
	 * Keeps no views; only the component and root reach ViewDataBinding.
	 */
	public NavHostBindingBase(Object bindingComponent, View rootView) {
		super(bindingComponent, rootView, defaultId);
	}

	public static NavHostBindingBase inflate(LayoutInflater inflater) {
		// There is no parent and attachToRoot is false, so the returned root stays unattached
		// until the caller places it.
		return inflateInternal(inflater, R.layout.onboarding_activity, null, false, DataBindingUtil.getDefaultComponent());
	}
}
