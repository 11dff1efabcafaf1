/*
 * Binds a six-slot picker dialog layout. Slot 0 is the root FrameLayout, kept in mboundView0, and
 * slot 1 is an inner ConstraintLayout. Slots 2 to 5, from sViewsWithIds, hold the save text,
 * title, description and number picker. The private constructor passes those last four to
 * PickerDialogBinding, and after that the binding tracks only a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class PickerDialogBindingImpl extends PickerDialogBinding {
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.drink_layout, 1);
        PickerDialogBindingImpl.sViewsWithIds.put(R.id.save_btn, 2);
        PickerDialogBindingImpl.sViewsWithIds.put(R.id.txt_title, 3);
        PickerDialogBindingImpl.sViewsWithIds.put(R.id.txt_description, 4);
        PickerDialogBindingImpl.sViewsWithIds.put(R.id.picker_number_one, 5);
    }

    public PickerDialogBindingImpl(final View view) {
        this(view, mapBindings(null, view, 6, null, PickerDialogBindingImpl.sViewsWithIds));
    }

    private PickerDialogBindingImpl(final View view, final Object[] bindings) {
        // Slot 5 is the picker, 2 saveBtn, 4 txtDescription and 3 txtTitle, which follows the
        // parent's parameter order.
        super(null, view, (NumberPicker) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // The inner layout in slot 1 is cast but kept in no field.
        final ConstraintLayout drinkLayout = (ConstraintLayout) bindings[1];
        final FrameLayout frameLayout = (FrameLayout) bindings[0];
        (this.mboundView0 = frameLayout).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Replaces the all-ones flags set just above with 1 and schedules the first rebind.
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
            // Flag 1 stays set after this call, so hasPendingBindings reports true until
            // executeBindings runs.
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
