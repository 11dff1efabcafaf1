package app.binding;

import android.view.View;

import app.runner.BindingInflater;

public abstract class NavHostBindingBase extends BindingInflater  {

	public static final int defaultId = 0;


	/**
	 * Keeps no views; only the component and root reach BindingInflater.
	 */
	public NavHostBindingBase(Object bindingComponent, View rootView) {
		super(bindingComponent, rootView, defaultId);
	}


}
