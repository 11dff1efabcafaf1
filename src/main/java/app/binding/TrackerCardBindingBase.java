/*
 * Abstract holder for a tracker card: a CardView and five TextViews, passed in by a subclass,
 * stored unchanged in final fields, with a local field count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class TrackerCardBindingBase extends ViewDataBinding  {

	public final CardView cardView;
	public final TextView cvTxt;
	public final TextView noteTxt;
	public final TextView permissionAllow;
	public final TextView txtTrackerDescription;
	public final TextView txtTrackerTitle;

	/**
	 * All five TextView parameters share one type, so the argument order alone decides which of
	 * cvTxt, noteTxt, permissionAllow, description and title goes into which field.
	 */
	public TrackerCardBindingBase(Object bindingComponent, View rootView, CardView cardView, TextView cvTxt,
	                              TextView noteTxt, TextView permissionAllow, TextView txtTrackerDescription,
	                              TextView txtTrackerTitle) {
		super(bindingComponent, rootView, 0);
		this.cardView = cardView;
		this.cvTxt = cvTxt;
		this.noteTxt = noteTxt;
		this.permissionAllow = permissionAllow;
		this.txtTrackerDescription = txtTrackerDescription;
		this.txtTrackerTitle = txtTrackerTitle;
	}
}
