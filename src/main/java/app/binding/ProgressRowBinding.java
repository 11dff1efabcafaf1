package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class ProgressRowBinding extends AbstractProgressRowBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Begins at -1, with all bits set, so hasPendingBindings() is true until the first executeBindings(). invalidateAll() then sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        // The count 6 passed to ViewDataBinding.l is the top value here, 5, plus one.
        VIEW_IDS.put(R.id.img, 1);
        VIEW_IDS.put(R.id.qout_id, 2);
        VIEW_IDS.put(R.id.iv, 3);
        VIEW_IDS.put(R.id.tv, 4);
        VIEW_IDS.put(R.id.horizontalProgressBar, 5);
    }

    public ProgressRowBinding(View view) {
        // The view hierarchy is mapped once and handed to the private constructor.
        this(view, mapBindings(null, view, 6, null, VIEW_IDS));
    }

    private ProgressRowBinding(View view, Object[] bindings) {
        // Slots follow the superclass order: horizontalProgressBar from 5, icon from 1 (img), label from 2
        // (qout_id) and rootLayout from 0.
        super(null, view, (ProgressBar) bindings[5],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0]);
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
