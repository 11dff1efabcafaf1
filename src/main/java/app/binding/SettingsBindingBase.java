/*
 * Abstract holder for sixteen settings-screen views that a subclass resolves and passes in. The
 * constructor stores each one unchanged in a public final field. It passes defaultId, which is 0,
 * as the local field count, so ViewDataBinding tracks no observable fields for this binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding  {

	public static final int defaultId = 0;


	public final ImageView backButton;
	public final TextView cupCapText;
	public final FrameLayout currentWeightFrame;
	public final FrameLayout etFrame;
	public final TextView etText;
	public final FrameLayout instructionFrame;
	public final FrameLayout intervalFrame;
	public final Spinner intervalSpinner;
	public final FrameLayout reminderFrame;
	public final SwitchCompat reminderSwitch;
	public final FrameLayout startFrame;
	public final TextView startText;
	public final FrameLayout stepGoalFrame;
	/**
	 * The only editable field here: an EditText, while the other text fields are TextViews.
	 */
	public final EditText targetWaterText;
	public final Spinner unitSpinner;
	public final TextView unitText;

	/**
	 * Parameters follow the field order. Seven are FrameLayouts, four are TextViews and two are
	 * Spinners, so swapping two arguments of the same type still compiles and silently puts a view
	 * in the wrong field.
	 */
	public SettingsBindingBase(Object bindingComponent, View rootView, ImageView backButton, TextView cupCapText,
	                           FrameLayout currentWeightFrame, FrameLayout etFrame, TextView etText,
	                           FrameLayout instructionFrame, FrameLayout intervalFrame, Spinner intervalSpinner,
	                           FrameLayout reminderFrame, SwitchCompat reminderSwitch, FrameLayout startFrame,
	                           TextView startText, FrameLayout stepGoalFrame, EditText targetWaterText,
	                           Spinner unitSpinner, TextView unitText) {
		super(bindingComponent, rootView, defaultId);
		this.backButton = backButton;
		this.cupCapText = cupCapText;
		this.currentWeightFrame = currentWeightFrame;
		this.etFrame = etFrame;
		this.etText = etText;
		this.instructionFrame = instructionFrame;
		this.intervalFrame = intervalFrame;
		this.intervalSpinner = intervalSpinner;
		this.reminderFrame = reminderFrame;
		this.reminderSwitch = reminderSwitch;
		this.startFrame = startFrame;
		this.startText = startText;
		this.stepGoalFrame = stepGoalFrame;
		this.targetWaterText = targetWaterText;
		this.unitSpinner = unitSpinner;
		this.unitText = unitText;
	}
}
