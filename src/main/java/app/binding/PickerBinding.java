/*
 * Binds a layout whose root ConstraintLayout includes a right-icon text row and a text row, and
 * holds a picker layout, a TabLayout and two NumberPickers. mapBindings fills a 7-slot array,
 * which the private constructor hands to AbstractPickerBinding. The constructor then registers
 * both includes as contained bindings and calls invalidateAll. No variables are bound, so each
 * pass only clears dirtyFlags and runs the two includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class PickerBinding extends AbstractPickerBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, so the binding reads as pending before its first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit inside slot 0: custom_right_icon_text_layout at slot 1 and
        // custom_text_view at slot 2.
        INCLUDES.setIncludes(0, new String[]{"custom_right_icon_text_layout", "custom_text_view"}, new int[]{1, 2}, new int[]{R.layout.custom_right_icon_text_layout, R.layout.custom_text_view});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.picker_layout, 3);
        VIEW_IDS.put(R.id.tab_layout_id, 4);
        VIEW_IDS.put(R.id.picker_number_one, 5);
        VIEW_IDS.put(R.id.picker_number_two, 6);
    }

    public PickerBinding(View view) {
        // The view hierarchy is mapped once and handed to the private constructor.
        this(view, mapBindings(null, view, 7, INCLUDES, VIEW_IDS));
    }

    private PickerBinding(View view, Object[] bindings) {
        // Slot 2 (custom_text_view) becomes titleBinding and slot 1
        // (custom_right_icon_text_layout) becomes rightIconBinding; slot 0 is the root.
        super(null, view, (TextRowBinding) bindings[2],
                (SkipItemBinding) bindings[1],
                (ConstraintLayout) bindings[3],
                (NumberPicker) bindings[5],
                (NumberPicker) bindings[6],
                (TabLayout) bindings[4],
                (ConstraintLayout) bindings[0]);
        if (titleBinding != null) {
            setContainedBinding(titleBinding);
        }
        if (rightIconBinding != null) {
            setContainedBinding(rightIconBinding);
        }
        // Clearing the root's tag removes the marker that mapBindings used to find it.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This runs last because invalidateAll() calls into both included bindings, which super has just
        // stored.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(rightIconBinding);
        executeBindingsOn(titleBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending include makes the whole binding pending even when dirtyFlags is 0.
        if (rightIconBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 marks this binding dirty, and each include is then marked through its own invalidateAll().
            dirtyFlags = 4L;
        }
        rightIconBinding.invalidateAll();
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
