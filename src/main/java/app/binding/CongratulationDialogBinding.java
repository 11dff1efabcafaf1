/*
 * Binds the congratulation dialog layout. The public constructor maps the root's tagged views into
 * a five-slot array, passes the button and one animation view to LottieActionBaseBinding, checks
 * the types of two more, and registers itself on the root. Its dirty state is one long:
 * invalidateAll sets it to 1 and calls requestRebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class CongratulationDialogBinding extends LottieActionBaseBinding  {

	/**
	 * Starts at -1, and any non-zero value counts as pending; the constructor's invalidateAll then
	 * sets it to 1.
	 */
	public long dirtyFlags = -1L;

	public static final SparseIntArray viewIndexes;
	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.congratulation_textview_id, 1);
		viewIndexes.put(R.id.congratulation_bg_lottie_id, 2);
		viewIndexes.put(R.id.congratulation_target_lottie_id, 3);
		viewIndexes.put(R.id.congratulation_dialog_button_id, 4);
	}

	public CongratulationDialogBinding(View rootView) {
		// The five slots are the root at index 0 plus the four ids in viewIndexes at 1 to 4; slot
		// 4 is the button and slot 3 the animation handed to the base.
		this(rootView, mapBindings(null, rootView, 5, null, viewIndexes));
	}

	private CongratulationDialogBinding(View rootView, Object[] views) {
		super(null, rootView, 
				(Button) views[4]
						, (LottieAnimationView) views[3]);
		// Views the binding does not keep; the casts check their types
		LottieAnimationView backgroundAnimation = (LottieAnimationView) views[2];
		TextView congratulationText = (TextView) views[1];

		((ConstraintLayout) views[0]).setTag(null);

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
