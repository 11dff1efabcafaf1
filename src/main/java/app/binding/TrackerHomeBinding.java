/*
 * Binds a tracker home card whose root is a CardView. The root plus fifteen ids fill a
 * sixteen-slot array; thirteen views go to TrackerHomeBindingBase, and two have their types
 * checked but are not kept. With no variables, executeBindings only clears the dirty flag that
 * invalidateAll sets before calling requestRebind, and hasPendingBindings reports whether that
 * flag is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class TrackerHomeBinding extends TrackerHomeBindingBase  {

	/**
	 * Starts at -1, and any non-zero value means a rebind is pending.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray viewIndexes;
	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.top_progressbar_container, 1);
		viewIndexes.put(R.id.progressBar, 2);
		viewIndexes.put(R.id.play_button, 3);
		viewIndexes.put(R.id.txt_paused_button, 4);
		viewIndexes.put(R.id.txt_step_num, 5);
		viewIndexes.put(R.id.img_clock, 6);
		viewIndexes.put(R.id.txt_time, 7);
		viewIndexes.put(R.id.txt_min, 8);
		viewIndexes.put(R.id.img_kcal, 9);
		viewIndexes.put(R.id.txt_kcal_num, 10);
		viewIndexes.put(R.id.txt_kcal, 11);
		viewIndexes.put(R.id.img_location, 12);
		viewIndexes.put(R.id.txt_location_num, 13);
		viewIndexes.put(R.id.txt_km, 14);
		viewIndexes.put(R.id.edit_button, 15);
	}

	public TrackerHomeBinding(View rootView) {
		// Sixteen slots: slot 0 is the root, and slots 1 to 15 come from viewIndexes. Ids such as
		// img_clock also appear in TrackerStatsBinding's table, but each binding searches only
		// within its own root.
		this(rootView, mapBindings(null, rootView, 16, null, viewIndexes));
	}

	private TrackerHomeBinding(View rootView, Object[] views) {
		// The first five arguments are ImageViews from slots 15, 6, 9, 12 and 3, followed by the
		// progress indicator from slot 2 and seven TextViews. The order follows the base
		// constructor, not the slot numbers.
		super(null, rootView, 
				(ImageView) views[15]
						, (ImageView) views[6]
						, (ImageView) views[9]
						, (ImageView) views[12]
						, (ImageView) views[3]
						, (CircularProgressIndicator) views[2]
						, (TextView) views[11]
						, (TextView) views[10]
						, (TextView) views[14]
						, (TextView) views[13]
						, (TextView) views[8]
						, (TextView) views[5]
						, (TextView) views[7]);
		// Views the binding does not keep; the casts check their types
		ConstraintLayout topProgressContainer = (ConstraintLayout) views[1];
		// txt_paused_button must be a TextView; any other type in the layout makes this cast fail
		// at construction.
		TextView pausedButtonText = (TextView) views[4];

		((CardView) views[0]).setTag(null);

		rootView.setTag(R.id.dataBinding, this);
		// Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
		// executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
