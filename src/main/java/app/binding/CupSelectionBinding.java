/*
 * Binds a cup selection layout: a FrameLayout root, two ConstraintLayouts that each include a
 * custom_text_view layout, six cards with their images and labels, two EditTexts, a Spinner and
 * three plain views. The public constructor runs mapBindings over the inflated view to fill a
 * 45-slot array. The private constructor passes the slots to AbstractSummaryBinding, registers the
 * two includes as contained bindings, clears the layout tags and marks everything dirty.
 * setVariable stores nothing and onFieldChange never reports a change, so executeBindings only
 * clears the flags and runs the includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class CupSelectionBinding extends AbstractSummaryBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1, with all 64 bits set, so hasPendingBindings() is true until executeBindings() first runs.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout frameLayout;

    static {
        // Slot 1 includes custom_text_view at slot 3 and slot 2 includes it at slot 4, and the
        // size 45 matches the count given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(45);
        INCLUDES.setIncludes(1, new String[]{"custom_text_view"}, new int[]{3}, new int[]{R.layout.custom_text_view});
        INCLUDES.setIncludes(2, new String[]{"custom_text_view"}, new int[]{4}, new int[]{R.layout.custom_text_view});
        // View ids map to slots 5 through 44, after the root at 0, the two include hosts at 1 and
        // 2, and the includes at 3 and 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txt_title, 5);
        VIEW_IDS.put(R.id.txt_custom, 6);
        VIEW_IDS.put(R.id.view_id, 7);
        VIEW_IDS.put(R.id.txt_custom_value, 8);
        VIEW_IDS.put(R.id.txt_custom_type, 9);
        VIEW_IDS.put(R.id.txt_unit, 10);
        VIEW_IDS.put(R.id.view_unit, 11);
        VIEW_IDS.put(R.id.unit_spinner, 12);
        VIEW_IDS.put(R.id.txt_choose_cup, 13);
        VIEW_IDS.put(R.id.glass_card_layout, 14);
        VIEW_IDS.put(R.id.glass_layout_one, 15);
        VIEW_IDS.put(R.id.card_red, 16);
        VIEW_IDS.put(R.id.glass_red, 17);
        VIEW_IDS.put(R.id.txt_red_type, 18);
        VIEW_IDS.put(R.id.txt_red_size, 19);
        VIEW_IDS.put(R.id.card_brown_cup, 20);
        VIEW_IDS.put(R.id.glass_brown_cup, 21);
        VIEW_IDS.put(R.id.txt_brown_cup_type, 22);
        VIEW_IDS.put(R.id.txt_brown_cup_size, 23);
        VIEW_IDS.put(R.id.card_green, 24);
        VIEW_IDS.put(R.id.glass_green, 25);
        VIEW_IDS.put(R.id.txt_green_type, 26);
        VIEW_IDS.put(R.id.txt_green_size, 27);
        VIEW_IDS.put(R.id.glass_layout_two, 28);
        VIEW_IDS.put(R.id.card_orange, 29);
        VIEW_IDS.put(R.id.glass_orange, 30);
        VIEW_IDS.put(R.id.txt_orange_type, 31);
        VIEW_IDS.put(R.id.txt_orange_size, 32);
        VIEW_IDS.put(R.id.card_brown_des, 33);
        VIEW_IDS.put(R.id.glass_brown_des, 34);
        VIEW_IDS.put(R.id.txt_brown_des_type, 35);
        VIEW_IDS.put(R.id.txt_brown_des_size, 36);
        VIEW_IDS.put(R.id.card_custom, 37);
        VIEW_IDS.put(R.id.glass_custom, 38);
        VIEW_IDS.put(R.id.txt_customs, 39);
        VIEW_IDS.put(R.id.customs_layout, 40);
        VIEW_IDS.put(R.id.txt_custom_label, 41);
        VIEW_IDS.put(R.id.view_2, 42);
        VIEW_IDS.put(R.id.txt_customs_value_glass, 43);
        VIEW_IDS.put(R.id.txt_customs_type, 44);
    }

    public CupSelectionBinding(View view) {
        // The view hierarchy is mapped once and handed to the private constructor.
        this(view, mapBindings(null, view, 45, INCLUDES, VIEW_IDS));
    }

    /**
     * Slots 5, 6, 10, 14, 15 and 28 are mapped but neither passed to super nor stored here. Slot 0
     * is kept in this class as frameLayout. Both includes go in as TextRowBinding, slot 4 before
     * slot 3.
     */
    private CupSelectionBinding(View view, Object[] bindings) {
        super(null, view, (CardView) bindings[20],
                (CardView) bindings[33],
                (CardView) bindings[37],
                (CardView) bindings[24],
                (CardView) bindings[29],
                (CardView) bindings[16],
                (ConstraintLayout) bindings[40],
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[21],
                (ImageView) bindings[34],
                (ImageView) bindings[38],
                (ImageView) bindings[25],
                (ImageView) bindings[30],
                (ImageView) bindings[17],
                (ConstraintLayout) bindings[2],
                (TextRowBinding) bindings[4],
                (TextRowBinding) bindings[3],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[36],
                (TextView) bindings[35],
                (TextView) bindings[13],
                (TextView) bindings[41],
                (TextView) bindings[9],
                (EditText) bindings[8],
                (TextView) bindings[39],
                (TextView) bindings[44],
                (EditText) bindings[43],
                (TextView) bindings[27],
                (TextView) bindings[26],
                (TextView) bindings[32],
                (TextView) bindings[31],
                (TextView) bindings[19],
                (TextView) bindings[18],
                (Spinner) bindings[12],
                (android.view.View) bindings[42],
                (android.view.View) bindings[7],
                (android.view.View) bindings[11]);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        // setContainedBinding ties each include to this binding, so a rebind it requests is
        // handled through this one; the null checks skip an include that was not mapped.
        if (includedFirst != null) {
            setContainedBinding(includedFirst);
        }
        if (includedSecond != null) {
            setContainedBinding(includedSecond);
        }
        // The root FrameLayout from slot 0 is kept here. Its tag, like those of slots 1 and 2, is
        // cleared so the markers mapBindings read don't stay on the views.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Storing this under R.id.dataBinding lets the data binding library find the binding again
        // from the root view.
        view.setTag(R.id.dataBinding, this);
        // This runs last because invalidateAll() calls invalidateAll() on both included bindings, which super must already
        // have stored.
        invalidateAll();
    }

    /**
     * Only this binding's flags are cleared under the lock. Each included binding is then executed (executeBindingsOn)
     * outside it.
     */
    @Override
    public final void executeBindings() {
        // Clearing first means a change flagged while the includes run sets a bit again and is not
        // lost.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(includedSecond);
        executeBindingsOn(includedFirst);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes keep their own flags, so a pending include makes this return true even when
        // dirtyFlags is 0.
        if (includedSecond.hasPendingBindings()) {
            return true;
        }
        if (includedFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Uses 4 rather than the 1 set by bindings without includes. invalidateAll() is then passed down to both
     * includes before requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any earlier bits with bit 2 alone.
            dirtyFlags = 4L;
        }
        includedSecond.invalidateAll();
        includedFirst.invalidateAll();
        // requestRebind comes after both includes are invalidated, so the scheduled pass finds all
        // three dirty.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so every variable is reported as
        // accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }
}
