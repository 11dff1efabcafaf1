/*
 * Binds a three-slot row layout: slot 0 is the root ConstraintLayout, and sViewsWithIds puts the
 * text in slot 1 and the image in slot 2. After construction the binding keeps only a dirty flag.
 * invalidateAll sets it, and executeBindings clears it without binding anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class LanguageItemBindingImpl extends LanguageItemBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.txt_language_id, 1);
        LanguageItemBindingImpl.sViewsWithIds.put(R.id.language_img, 2);
    }

    public LanguageItemBindingImpl(final View view) {
        this(view, mapBindings(null, view, 3, null, LanguageItemBindingImpl.sViewsWithIds));
    }

    private LanguageItemBindingImpl(final View view, final Object[] bindings) {
        // Slot 2 is passed before slot 1 because the parent takes the image before the text.
        super(null, view, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // customLayout is the root, so this clears the root's plain tag after mapping.
        this.customLayout.setTag((Object)null);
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
