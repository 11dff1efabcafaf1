/*
 * Binds a stats layout holding three CardViews, three inner ConstraintLayouts, three ImageViews
 * and six TextViews. The root plus fifteen ids fill a sixteen-slot array; twelve views go to
 * TrackerStatsBindingBase, and the three inner layouts have their types checked but are not kept.
 * As in the other bindings here, invalidateAll sets the dirty flag and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class TrackerStatsBinding extends TrackerStatsBindingBase  {

	public long dirtyFlags = -1L;

	public static final SparseIntArray viewIndexes;
	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.card_timer, 1);
		viewIndexes.put(R.id.time_layout, 2);
		viewIndexes.put(R.id.img_clock, 3);
		viewIndexes.put(R.id.txt_time, 4);
		viewIndexes.put(R.id.txt_min, 5);
		viewIndexes.put(R.id.card_energy, 6);
		viewIndexes.put(R.id.kcal_layout, 7);
		viewIndexes.put(R.id.img_kcal, 8);
		viewIndexes.put(R.id.txt_kcal_num, 9);
		viewIndexes.put(R.id.txt_kcal, 10);
		viewIndexes.put(R.id.card_location, 11);
		viewIndexes.put(R.id.location_layout, 12);
		viewIndexes.put(R.id.img_location, 13);
		viewIndexes.put(R.id.txt_location_num, 14);
		viewIndexes.put(R.id.txt_km, 15);
	}

	public TrackerStatsBinding(View rootView) {
		// Slot 0 is the root; slots 1 to 15 follow viewIndexes, where each card id comes just
		// before its layout, image and two texts.
		this(rootView, mapBindings(null, rootView, 16, null, viewIndexes));
	}

	private TrackerStatsBinding(View rootView, Object[] views) {
		// The cards are passed as slot 6 (energy), slot 11 (location), then slot 1 (timer), so the
		// argument order differs from the slot order. The texts follow in pairs: 10 and 9, 15 and
		// 14, 5 and 4.
		super(null, rootView, 
				(CardView) views[6]
						, (CardView) views[11]
						, (CardView) views[1]
						, (ImageView) views[3]
						, (ImageView) views[8]
						, (ImageView) views[13]
						, (TextView) views[10]
						, (TextView) views[9]
						, (TextView) views[15]
						, (TextView) views[14]
						, (TextView) views[5]
						, (TextView) views[4]);
		// Views the binding does not keep; the casts check their types
		ConstraintLayout kcalLayout = (ConstraintLayout) views[7];
		ConstraintLayout locationLayout = (ConstraintLayout) views[12];
		// A wrong view type for any of the three inner layouts throws ClassCastException here,
		// even though the base never receives them.
		ConstraintLayout timeLayout = (ConstraintLayout) views[2];

		((ConstraintLayout) views[0]).setTag(null);

		rootView.setTag(R.id.dataBinding, this);
		// Marks the binding dirty and requests a rebind; executeBindings then resets the flag to
		// 0.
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
