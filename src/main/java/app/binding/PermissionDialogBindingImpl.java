/*
 * Binds a six-slot permission dialog layout whose root is a FrameLayout in slot 0. Slots 1 to 5
 * hold a ConstraintLayout, the title, the description and two text controls. Only the root is
 * kept, in mboundView0; the other views are cast and left in constructor locals. invalidateAll
 * sets a dirty flag and requests a rebind, and executeBindings clears the flag without setting any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

/**
 * Extends ContentBaseBinding, whose constructor here receives only null, the root and 0.
 */
public final class PermissionDialogBindingImpl extends ContentBaseBinding {
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.drink_layout, 1);
        PermissionDialogBindingImpl.sViewsWithIds.put(R.id.txt_title, 2);
        PermissionDialogBindingImpl.sViewsWithIds.put(R.id.txt_description, 3);
        PermissionDialogBindingImpl.sViewsWithIds.put(R.id.cancel, 4);
        PermissionDialogBindingImpl.sViewsWithIds.put(R.id.allow, 5);
    }

    public PermissionDialogBindingImpl(final View view) {
        this(view, mapBindings(null, view, 6, null, PermissionDialogBindingImpl.sViewsWithIds));
    }

    private PermissionDialogBindingImpl(final View view, final Object[] bindings) {
        // No view fields are passed up, and the 0 means no observable fields.
        super(null, view, 0);
        this.mDirtyFlags = -1L;
        final TextView allowText = (TextView) bindings[5];
        final TextView cancelText = (TextView) bindings[4];
        final ConstraintLayout drinkLayout = (ConstraintLayout) bindings[1];
        final TextView descriptionText = (TextView) bindings[3];
        final TextView titleText = (TextView) bindings[2];
        final FrameLayout frameLayout = (FrameLayout) bindings[0];
        (this.mboundView0 = frameLayout).setTag((Object)null);
        // Registers this binding on the root so the library can look it up from the view.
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
