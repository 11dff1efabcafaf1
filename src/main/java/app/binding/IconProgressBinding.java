package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

/**
 * The count 4 passed to ViewDataBinding.l is one more than the highest value mapped here, 3.
 */
public final class IconProgressBinding extends ContentBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() reports true until executeBindings() first resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.iv, 1);
        VIEW_IDS.put(R.id.tv, 2);
        VIEW_IDS.put(R.id.horizontalProgressBar, 3);
    }

    public IconProgressBinding(View view) {
        // The view hierarchy is mapped once and handed to the private constructor.
        this(view, mapBindings(null, view, 4, null, VIEW_IDS));
    }

    private IconProgressBinding(View view, Object[] bindings) {
        super(null, view);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
