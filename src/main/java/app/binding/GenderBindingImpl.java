package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

/**
 * Binds a layout with an image and the txt_gender txtGender. Slot 0 of the bindings array is the root
 * ConstraintLayout.
 */
public final class GenderBindingImpl extends AbstractIconTextBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, so IDs start at
        // 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.txt_gender, 2);
    }

    public GenderBindingImpl(final View root) {
        // The array size of 3 must exceed the highest slot used.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private GenderBindingImpl(final View root, final Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2]);
        // All bits are set until invalidateAll replaces them in this constructor.
        this.mDirtyFlags = -1L;
        final ConstraintLayout cl = (ConstraintLayout) bindings[0];
        cl.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 stays set after this call, so hasPendingBindings returns true until
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
