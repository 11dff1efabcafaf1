/*
 * Binds a six-slot row layout: slot 0 is the root ConstraintLayout, and sViewsWithIds places the
 * skip text, image, title, description and total text in slots 1 to 5. The private constructor
 * maps these into SkipItemBinding in the parent's parameter order. After that the binding keeps
 * only a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class SkipItemBindingImpl extends SkipItemBinding {
    public long mDirtyFlags;
    /**
     * Gives each view id its slot number, which mapBindings uses to place the view. Changing a
     * slot here means changing the matching cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.txt_skip, 1);
        SkipItemBindingImpl.sViewsWithIds.put(R.id.img, 2);
        SkipItemBindingImpl.sViewsWithIds.put(R.id.txt_title, 3);
        SkipItemBindingImpl.sViewsWithIds.put(R.id.txt_description, 4);
        SkipItemBindingImpl.sViewsWithIds.put(R.id.txt_total, 5);
    }

    public SkipItemBindingImpl(final View view) {
        this(view, mapBindings(null, view, 6, null, SkipItemBindingImpl.sViewsWithIds));
    }

    private SkipItemBindingImpl(final View view, final Object[] bindings) {
        // Slot mapping: img is 2 (img), txtDescription is 4, txtSkip is 1, txtTitle is 3,
        // txtTotal is 5.
        super(null, view, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        // btnNext holds slot 0, so this clears the root's plain tag.
        this.btnNext.setTag((Object)null);
        // Lets the library find this binding from the root view.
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
