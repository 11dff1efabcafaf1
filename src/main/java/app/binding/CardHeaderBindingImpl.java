/*
 * Binds the five-slot header layout: mapBindings puts the root ConstraintLayout in slot 0 and the
 * ids from sViewsWithIds in slots 1 to 4. The private constructor passes slots 1 to 4 to
 * CardHeaderBinding, and after that the dirty flag only records whether a rebind is pending. When
 * CardWrapperBindingImpl includes this layout, the parent's invalidateAll, executeBindings and
 * hasPendingBindings also drive this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import stepup.walkingapp.pedometer.steptracker.R;

public final class CardHeaderBindingImpl extends CardHeaderBinding {

    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_tracker_img, 1);
        sViewsWithIds.put(R.id.right_tracker_img, 2);
        sViewsWithIds.put(R.id.txt_tracker_title, 3);
        sViewsWithIds.put(R.id.txt_tracker_description, 4);
    }

    public CardHeaderBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private CardHeaderBindingImpl(View root, Object[] bindings) {
        // Slot 4 goes in as txtTrackerDescription and slot 3 as txtTrackerTitle, which follows the
        // parent's parameter order rather than the slot order.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Slot 0 is the root, so this clears its plain tag once mapping is done.
        constraintLayout.setTag(null);
        // Lets the library look this binding up from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 0x1 stays set until executeBindings clears it.
            mDirtyFlags = 0x1;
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
