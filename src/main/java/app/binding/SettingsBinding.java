/*
 * Binds the settings screen. The root plus the twenty ids in viewIndexes fill a 21-slot array;
 * sixteen of those views go to SettingsBindingBase, and four more have their types checked but are
 * not kept. The binding holds no variables, so its dirty flag only records that a rebind was
 * requested: invalidateAll sets it and calls requestRebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class SettingsBinding extends SettingsBindingBase  {

	/**
	 * Starts at -1, and any non-zero value counts as pending; the constructor's invalidateAll sets
	 * it to 1.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray viewIndexes;
	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.bck_btn, 1);
		viewIndexes.put(R.id.tv_settings, 2);
		viewIndexes.put(R.id.ll_trending, 3);
		viewIndexes.put(R.id.instruction_frame, 4);
		viewIndexes.put(R.id.stepgoal_frame, 5);
		viewIndexes.put(R.id.unit_sp, 6);
		viewIndexes.put(R.id.currentweight_frame, 7);
		viewIndexes.put(R.id.cup_cap_tv, 8);
		viewIndexes.put(R.id.targetweight_frame, 9);
		viewIndexes.put(R.id.target_water_tv, 10);
		viewIndexes.put(R.id.unit_tv, 11);
		viewIndexes.put(R.id.gen_ll, 12);
		viewIndexes.put(R.id.reminder_frame, 13);
		viewIndexes.put(R.id.reminder_switch, 14);
		viewIndexes.put(R.id.st_frame, 15);
		viewIndexes.put(R.id.st_tv, 16);
		viewIndexes.put(R.id.et_frame, 17);
		viewIndexes.put(R.id.et_tv, 18);
		viewIndexes.put(R.id.interval_frame, 19);
		viewIndexes.put(R.id.interval_sp, 20);
	}

	public SettingsBinding(View rootView) {
		this(rootView, mapBindings(null, rootView, 21, null, viewIndexes));
	}

	private SettingsBinding(View rootView, Object[] views) {
		// The arguments follow the base constructor's parameter order, not the slot numbers. For
		// example, slot 8 (cup_cap_tv) is the second argument, and slot 10 (target_water_tv) is
		// the fourteenth and is cast to EditText. Renumbering viewIndexes means these indices must
		// change with it.
		super(null, rootView, 
				(ImageView) views[1]
						, (TextView) views[8]
						, (FrameLayout) views[7]
						, (FrameLayout) views[17]
						, (TextView) views[18]
						, (FrameLayout) views[4]
						, (FrameLayout) views[19]
						, (Spinner) views[20]
						, (FrameLayout) views[13]
						, (SwitchCompat) views[14]
						, (FrameLayout) views[15]
						, (TextView) views[16]
						, (FrameLayout) views[5]
						, (EditText) views[10]
						, (Spinner) views[6]
						, (TextView) views[11]);
		// Views the binding does not keep; the casts check their types
		LinearLayout generalLayout = (LinearLayout) views[12];
		// Slot 9 (targetweight_frame) is cast to RelativeLayout rather than FrameLayout, so
		// changing that view's type in the layout makes construction throw ClassCastException.
		LinearLayout trendingLayout = (LinearLayout) views[3];
		RelativeLayout targetWeightFrame = (RelativeLayout) views[9];
		TextView settingsTitle = (TextView) views[2];

		((ConstraintLayout) views[0]).setTag(null);

		// The tag under R.id.dataBinding lets the data binding library find this binding again
		// from its root view.
		rootView.setTag(R.id.dataBinding, this);
		invalidateAll();
	}


	@Override public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}


	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

    /**
     * Returns true for every id without storing the value, so a caller cannot tell an unknown
     * variable from one that was accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
