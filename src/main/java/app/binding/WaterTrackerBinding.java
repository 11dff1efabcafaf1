/*
 * Binds a scrolling card screen. A ScrollView root holds a content ConstraintLayout with two
 * included layouts, three cards with images and texts, a wave background view, an ad FrameLayout,
 * a ShimmerFrameLayout and an optional view handed to NativeAdBinding. The public constructor maps
 * 21 slots. The private constructor passes ten of them to AbstractWaterTrackerBinding, registers
 * the includes, clears layout tags and calls invalidateAll. With no variables or observed fields,
 * later passes only reset dirtyFlags and cascade to the two includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class WaterTrackerBinding extends AbstractWaterTrackerBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Begins with all bits set, so the binding counts as pending until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    static {
        // There are 21 slots. Slot 0 is a ScrollView, slot 1 the contentLayout ConstraintLayout, slot 2 a
        // ShimmerFrameLayout, and slot 3 a view that may be null. Slots 4 and 5 are the includes,
        // and slots 6 to 20 come from VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        // The include names cross over in the constructor: water_tracker_view at slot 4 is stored
        // as waterTrackerLayoutBinding, and water_tracker_layout at slot 5 as
        // waterTrackerViewBinding.
        INCLUDES.setIncludes(1, new String[]{"water_tracker_view", "water_tracker_layout"}, new int[]{4, 5}, new int[]{R.layout.water_tracker_view, R.layout.water_tracker_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txt_title, 6);
        VIEW_IDS.put(R.id.heart_check_card, 7);
        VIEW_IDS.put(R.id.left_tracker_img, 8);
        VIEW_IDS.put(R.id.txt_tracker_title, 9);
        VIEW_IDS.put(R.id.txt_tracker_description, 10);
        VIEW_IDS.put(R.id.breath_check_card, 11);
        VIEW_IDS.put(R.id.left_tracker_img1, 12);
        VIEW_IDS.put(R.id.txt_tracker_title1, 13);
        VIEW_IDS.put(R.id.txt_tracker_description1, 14);
        VIEW_IDS.put(R.id.wavebg_id, 15);
        VIEW_IDS.put(R.id.habit_check_card, 16);
        VIEW_IDS.put(R.id.left_tracker_img2, 17);
        VIEW_IDS.put(R.id.txt_tracker_title2, 18);
        VIEW_IDS.put(R.id.txt_tracker_description2, 19);
        VIEW_IDS.put(R.id.include_ad, 20);
    }

    public WaterTrackerBinding(View view) {
        // The view hierarchy is mapped once and handed to the private constructor.
        this(view, mapBindings(null, view, 21, INCLUDES, VIEW_IDS));
    }

    private WaterTrackerBinding(View view, Object[] bindings) {
        // Of the three cards, only heart_check_card (7) and breath_check_card (11) are stored.
        // Slots 6, 8, 10, 12 and 16 to 19 are mapped but kept nowhere.
        super(null, view, (CardView) bindings[11],
                (ConstraintLayout) bindings[1],
                (CardView) bindings[7],
                (FrameLayout) bindings[20],
                (SheetBinding) bindings[5],
                (TrackerDashboardBindingBase) bindings[4],
                (TextView) bindings[14],
                (TextView) bindings[9],
                (TextView) bindings[13],
                (View) bindings[15]);
        // The tags of the content layout, the ScrollView and the shimmer layout are cleared, so
        // the markers used during mapping don't stay on the views.
        contentLayout.setTag(null);
        if (waterTrackerViewBinding != null) {
            setContainedBinding(waterTrackerViewBinding);
        }
        if (waterTrackerLayoutBinding != null) {
            setContainedBinding(waterTrackerLayoutBinding);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((ShimmerFrameLayout) bindings[2]).setTag(null);
        // The call runs only when the layout contains the slot-3 view, and its return value is
        // discarded.
        Object hierarchyRoot = bindings[3];
        if (hierarchyRoot != null) {
            NativeAdBinding.bind((View) hierarchyRoot);
        }
        view.setTag(R.id.dataBinding, this);
        // This runs last because invalidateAll() calls invalidateAll() on both includes stored by super.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Flags are cleared before the includes run, so a change flagged during their pass is kept
        // for the next one.
        executeBindingsOn(waterTrackerLayoutBinding);
        executeBindingsOn(waterTrackerViewBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Either include being pending makes this binding pending, even with its own flags at 0.
        if (waterTrackerLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (waterTrackerViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks this binding, leaving bits 0 and 1, the two local fields given to
            // the superclass, clear.
            dirtyFlags = 4L;
        }
        waterTrackerLayoutBinding.invalidateAll();
        waterTrackerViewBinding.invalidateAll();
        // The rebind is requested only after both includes are invalidated, so one scheduled pass
        // covers all three.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is ever reported, so nothing outside invalidateAll marks this binding
        // dirty.
        return false;
    }
}
