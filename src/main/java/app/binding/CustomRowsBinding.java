/*
 * Concrete binding for a screen built from five included row layouts placed in three container
 * slots. The static include table tells mapBindings which included layout fills which slot; the
 * private constructor hands that slot array to ScreenBaseBinding, registers every included binding
 * as contained, clears marker tags, tags the root with itself and schedules the first rebind.
 * executeBindings, hasPendingBindings and invalidateAll walk the same five included bindings, so
 * any pass over this screen cascades into every row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class CustomRowsBinding extends ScreenBaseBinding {

    /**
     * Slot plan for mapBindings: includes are listed under the slot of the view group that
     * contains them.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public long dirtyFlags;

    static {
        // 8 slots in all, matching the size later given to mapBindings; slots 0 to 2 are
        // containers, 3 to 7 included bindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        final String[] firstItemIncludes = {"custom_right_icon_text_layout", "custom_text_view"};
        // Slot 0, the root, contains two includes placed at slots 3 and 7; names, slots and layout
        // ids pair up by array position.
        includedLayouts.setIncludes(0, firstItemIncludes,
            new int[]{3, 7}, new int[]{R.layout.custom_right_icon_text_layout, R.layout.custom_text_view});
        final String[] footerIncludes = {"circular_image_text"};
        // Slot 1 contains one circular_image_text include, which lands at slot 6.
        includedLayouts.setIncludes(1, footerIncludes,
            new int[]{6}, new int[]{R.layout.circular_image_text});
        final String[] secondItemIncludes = {"circular_image_text", "circular_image_text"};
        // Slot 2 holds two circular_image_text includes; the layout id repeats, so only the slot
        // numbers 4 and 5 tell them apart.
        includedLayouts.setIncludes(2, secondItemIncludes,
            new int[]{4, 5}, new int[]{R.layout.circular_image_text, R.layout.circular_image_text});
    }


    public CustomRowsBinding(final View view) {
        // The null last argument means no view is looked up by id; only tags and the include table
        // fill the slots.
        this(view, mapBindings(null, view, 8, includedLayouts, null));
    }
    private CustomRowsBinding(final View view, final Object[] dataViews) {
        // The casts fix each slot's binding type: slot 3 must become a SkipItemBinding, slot 7 a
        // TextRowBinding, and slots 4, 5 and 6 AbstractIconTextBinding, so changing an include's
        // layout needs a matching change here.
        super(null, view, (TextRowBinding) dataViews[7], (AbstractIconTextBinding) dataViews[5],
                (ConstraintLayout) dataViews[1], (LinearLayout) dataViews[2], (AbstractIconTextBinding) dataViews[4],
                (AbstractIconTextBinding) dataViews[6], (SkipItemBinding) dataViews[3]);
        // Every bit set until invalidateAll, at the end of this constructor, replaces the value
        // with 0x20.
        dirtyFlags = -1L;
        ViewDataBinding continueRow = this.continueButton;
        // Registering each included binding ties it to this one; the null check skips an include
        // that mapBindings left empty.
        if (continueRow != null) {
            setContainedBinding(continueRow);
        }
        ViewDataBinding first = this.firstItem;
        if (first != null) {
            setContainedBinding(first);
        }
        final ConstraintLayout content = (ConstraintLayout) dataViews[1];
        // Clears the marker tag mapBindings read to find this view, once the slot array is built.
        content.setTag(null);
        final LinearLayout container = (LinearLayout) dataViews[2];
        container.setTag(null);
        ViewDataBinding second = this.secondItem;
        if (second != null) {
            setContainedBinding(second);
        }

        final ConstraintLayout rootLayout = (ConstraintLayout) dataViews[0];
        rootLayout.setTag(null);
        ViewDataBinding third = thirdItem;
        if (third != null) {
            setContainedBinding(third);
        }
        ViewDataBinding headerRow = this.header;
        if (headerRow != null) {
            setContainedBinding(headerRow);
        }

        // Lets the library's getBinding lookups on the root view return this instance.
        view.setTag(R.id.dataBinding, this);


        // Must stay last: it calls invalidateAll on all five included bindings, which the super
        // call has assigned, then schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the rows run, so an invalidation arriving
            // during the row passes sets them again and schedules another pass.
            dirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(secondItem);
        executeBindingsOn(firstItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(continueButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word means this binding still needs a pass; otherwise the answer
            // comes from the rows, and || stops at the first row with pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings() ||
                secondItem.hasPendingBindings() ||
                firstItem.hasPendingBindings() ||
                thirdItem.hasPendingBindings() ||
                continueButton.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is bit 5; any nonzero value keeps hasPendingBindings true until executeBindings
            // clears it.
            dirtyFlags = 0x20L;
        }
        header.invalidateAll();
        secondItem.invalidateAll();
        firstItem.invalidateAll();
        thirdItem.invalidateAll();
        continueButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id but stores nothing, so setting a variable changes no
        // view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observable field change marks this binding dirty.
        return false;
    }
}
