/*
 * Binds a two-slot row layout: slot 0 is the root ConstraintLayout, passed up as button, and slot
 * 1 is the text view mapped from R.id.txt. The binding holds no variables. Its dirty flag starts
 * with every bit set, and the constructor's invalidateAll sets it to 1 and requests a rebind.
 * executeBindings then sets it to 0, after which hasPendingBindings returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class TextRowBindingImpl extends TextRowBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.txt, 1);
    }

    public TextRowBindingImpl(final View view) {
        // The 2 is the bindings array size: the root plus one mapped id.
        this(view, mapBindings(null, view, 2, null, TextRowBindingImpl.sViewsWithIds));
    }

    private TextRowBindingImpl(final View view, final Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // button holds slot 0, so this clears the root's plain tag.
        this.button.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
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
            // Flag 1 stays set until executeBindings clears it.
            this.mDirtyFlags = 1;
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
