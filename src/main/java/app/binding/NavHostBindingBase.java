package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NavHostBindingBase extends ViewDataBinding  {

	public static final int defaultId = 0;


	/**
	 * Keeps no views; only the component and root reach ViewDataBinding.
	 */
	public NavHostBindingBase(Object bindingComponent, View rootView) {
		super(bindingComponent, rootView, defaultId);
	}


}
