package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.runner.BindingInflater;

public abstract class TrackerCardBindingBase extends BindingInflater  {

	public final CardView cardView;
	public final TextView cardText;
	public final TextView noteText;
	public final TextView allowButton;
	public final TextView trackerDescription;
	public final TextView trackerTitle;

	/**
	 * Five TextView parameters in a row; a swapped pair compiles silently, so callers must keep
	 * this order.
	 */
	public TrackerCardBindingBase(Object bindingComponent, View rootView, CardView cardView, TextView cardText,
	                              TextView noteText, TextView allowButton, TextView trackerDescription,
	                              TextView trackerTitle) {
		super(bindingComponent, rootView, 0);
		this.cardView = cardView;
		this.cardText = cardText;
		this.noteText = noteText;
		this.allowButton = allowButton;
		this.trackerDescription = trackerDescription;
		this.trackerTitle = trackerTitle;
	}
}
