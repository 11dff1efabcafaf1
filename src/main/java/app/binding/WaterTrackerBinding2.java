/*
 * Binds the water-tracker layout together with an included header_tracker layout. mapBindings uses
 * includedLayouts to put the header's own binding in slot 2 and viewIdMap for slots 3 to 24, and
 * the constructor passes fourteen entries to SheetBinding. The header binding is attached as a
 * contained binding and driven from this one: invalidateAll marks it, executeBindings runs it, and
 * hasPendingBindings also asks it. Apart from the header, no view values are written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import stepup.walkingapp.pedometer.steptracker.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding whose layout includes header_tracker. The child binding, cardHeader, takes part in
 * executeBindings(), hasPendingBindings() and invalidateAll() below.
 */
public final class WaterTrackerBinding2 extends SheetBinding {
    /**
     * Tells mapBindings that under slot 1 the include tagged header_tracker is bound as
     * R.layout.header_tracker and its binding stored at slot 2. The 25 must match the slot count
     * given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Starts at 3 because slots 0 and 1 have no id entries and slot 2 holds the header binding.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public WaterTrackerBinding2(View view) {
        this(view, mapBindings(null, view, 25, includedLayouts, viewIdMap));
    }

    private WaterTrackerBinding2(View view, Object[] bindings) {
        // Slot 2 arrives as a CardHeaderBinding, not a View. The rest are views, e.g. slot 6
        // (progress_bar_water) as a CircularProgressIndicator and slot 23 (glass_plus_id) as a
        // TextView.
        super(null, view, (TextView) bindings[23], (TextView) bindings[20], (ImageView) bindings[7],
                (CardHeaderBinding) bindings[2], (TextView) bindings[12],
                (CircularProgressIndicator) bindings[6], (TextView) bindings[16], (TextView) bindings[21],
                (TextView) bindings[8], (TextView) bindings[22], (TextView) bindings[15],
                (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[19]);
        // All bits are set until invalidateAll at the end replaces the value with 2.
        this.dirtyFlags = -1;
        // The casts only check the view types; the views are not kept.
        LinearLayout centerContainer = (LinearLayout) bindings[14];
        LinearLayout firstContainer = (LinearLayout) bindings[10];
        LinearLayout thirdContainer = (LinearLayout) bindings[18];
        ConstraintLayout progressLayout = (ConstraintLayout) bindings[3];
        ConstraintLayout progressHeadingContainer = (ConstraintLayout) bindings[4];
        ConstraintLayout topProgressLayout = (ConstraintLayout) bindings[5];
        LinearLayout firstLine = (LinearLayout) bindings[13];
        LinearLayout secondLine = (LinearLayout) bindings[17];
        // No adapter or layout manager is set on water_recycler_view by this binding.
        RecyclerView waterRecyclerView = (RecyclerView) bindings[24];
        // Link the included header binding back to this binding.
        ViewDataBinding header = this.cardHeader;
        // executeBindings(), hasPendingBindings() and invalidateAll() all call cardHeader without a check, so it must be non-null by the
        // time invalidateAll() runs below.
        if (header != null) {
            // Records this binding as the header's container, so a rebind the header requests is
            // routed through this binding.
            setContainedBinding(header);
        }
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after this binding's counter is cleared; executeBindingsOn lets the header execute
        // its own pending bindings in the same pass.
        executeBindingsOn(cardHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. Even when this binding's counter is 0 after a pass, a header
        // invalidated on its own still makes this return true.
        if (cardHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding pending; this class uses 2 where the other
            // bindings here use 1.
            this.dirtyFlags = 2;
        }
        // The header is marked before requestRebind() runs on this binding.
        cardHeader.invalidateAll();
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(25);
        includedLayouts = layouts;
        layouts.setIncludes(1, new String[]{"header_tracker"}, new int[]{2}, new int[]{R.layout.header_tracker});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.progress_layout, 3);
        sparseIntArray.put(R.id.progressbar_heading_container_top_water, 4);
        sparseIntArray.put(R.id.top_progressbar_Layout_counter_water, 5);
        sparseIntArray.put(R.id.progress_bar_water, 6);
        sparseIntArray.put(R.id.img_progress, 7);
        sparseIntArray.put(R.id.txt_progress, 8);
        sparseIntArray.put(R.id.watertackerlayout__top_tackerwater_tv, 9);
        sparseIntArray.put(R.id.container_1, 10);
        sparseIntArray.put(R.id.watertackerlayout_initialvalue_tv, 11);
        sparseIntArray.put(R.id.initial_water_unit, 12);
        sparseIntArray.put(R.id.viewLine_1, 13);
        sparseIntArray.put(R.id.center_container, 14);
        sparseIntArray.put(R.id.watertackerlayout_current_tv, 15);
        sparseIntArray.put(R.id.target_water_unit, 16);
        sparseIntArray.put(R.id.viewLine_2, 17);
        sparseIntArray.put(R.id.container_3, 18);
        sparseIntArray.put(R.id.watertackerlayout_watertagert_tv, 19);
        sparseIntArray.put(R.id.goalwater_unit, 20);
        sparseIntArray.put(R.id.txt_goal, 21);
        sparseIntArray.put(R.id.txt_set_goal, 22);
        sparseIntArray.put(R.id.glass_plus_id, 23);
        sparseIntArray.put(R.id.water_recycler_view, 24);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; nothing is stored or forwarded to the header.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
