/*
 * Binds the permission card layout with no variables. The static table gives each child view id a
 * slot in the array that mapBindings fills from the root view; slot 0 is the card itself, which
 * the table does not list. The private constructor hands the card and five text views to
 * TrackerCardBindingBase by slot. A rebind only clears dirtyFlags: invalidateAll sets it to 1 and
 * requests a rebind, and hasPendingBindings reports true until executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class PermissionCardBinding extends TrackerCardBindingBase  {

	public long dirtyFlags = -1L;

	public static final SparseIntArray viewIndexes;
	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.left_tracker_img, 1);
		viewIndexes.put(R.id.txt_tracker_title, 2);
		viewIndexes.put(R.id.txt_tracker_description, 3);
		viewIndexes.put(R.id.cv, 4);
		viewIndexes.put(R.id.cv_img, 5);
		viewIndexes.put(R.id.cv_txt, 6);
		viewIndexes.put(R.id.permission_allow, 7);
		viewIndexes.put(R.id.note_txt, 8);
	}

	public PermissionCardBinding(View rootView) {
		// The size 9 covers slot 0 plus the eight ids in the table, the highest of which is 8.
		this(rootView, mapBindings(null, rootView, 9, null, viewIndexes));
	}

	private PermissionCardBinding(View rootView, Object[] views) {
		super(null, rootView, 
				(CardView) views[0]
						, (TextView) views[6]
						, (TextView) views[8]
						, (TextView) views[7]
						, (TextView) views[3]
						, (TextView) views[2]);
		// Views the binding does not keep; the casts check their types
		CardView innerCard = (CardView) views[4];
		ImageView cardImage = (ImageView) views[5];
		ImageView leftTrackerImage = (ImageView) views[1];

		cardView.setTag(null);

		// Stored under R.id.dataBinding so the binding can be found again from its root view.
		rootView.setTag(R.id.dataBinding, this);
		// Marks the binding dirty and requests its first rebind, so hasPendingBindings is true
		// until then.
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
