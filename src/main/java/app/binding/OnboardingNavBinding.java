/*
 * Binds the onboarding layout, whose only mapped child is the nav_host_onboard container. The
 * constructor maps views into a two-slot array, checks that the container is a
 * FragmentContainerView, clears the tag of slot 0, tags the root with this binding under
 * R.id.dataBinding and marks itself dirty. setVariable accepts any id without storing it and
 * onFieldChange reports no change, so executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class OnboardingNavBinding extends NavHostBindingBase  {

	public long dirtyFlags = -1L;

	public static final SparseIntArray viewIndexes;
	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.nav_host_onboard, 1);
	}

	public OnboardingNavBinding(View rootView) {
		// Slot 0 holds the root and slot 1 holds nav_host_onboard, as set in viewIndexes.
		this(rootView, mapBindings(null, rootView, 2, null, viewIndexes));
	}

	private OnboardingNavBinding(View rootView, Object[] views) {
		super(null, rootView);
		// View the binding does not keep; the cast checks its type
		FragmentContainerView navHost = (FragmentContainerView) views[1];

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
