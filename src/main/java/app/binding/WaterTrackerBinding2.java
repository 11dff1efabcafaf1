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

import graphics.c_2;
import stepup.walkingapp.pedometer.steptracker.R;

/**
 * Binding whose layout includes header_tracker. The child binding, headerTracker, takes part in
 * e(), h() and j() below.
 */
public final class WaterTrackerBinding2 extends SheetBinding {
    public static final c_2 includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public WaterTrackerBinding2(View view) {
        // 25 is one past water_recycler_view at 24, and includedLayouts is built with the same
        // size.
        this(view, c1.e_2.l(view, 25, includedLayouts, viewIdMap));
    }

    private WaterTrackerBinding2(View view, Object[] bindings) {
        // Index 2 is absent from viewIdMap. It is the slot named for the included header_tracker
        // layout in the static block, so it is cast to CardHeaderBinding rather than to a View.
        super(null, view, (TextView) bindings[23], (TextView) bindings[20], (ImageView) bindings[7],
                (CardHeaderBinding) bindings[2], (TextView) bindings[12],
                (CircularProgressIndicator) bindings[6], (TextView) bindings[16], (TextView) bindings[21],
                (TextView) bindings[8], (TextView) bindings[22], (TextView) bindings[15],
                (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[19]);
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
        RecyclerView waterRecyclerView = (RecyclerView) bindings[24];
        // Link the included header binding back to this binding.
        c1.e_2 header = this.headerTracker;
        // e(), h() and j() all call headerTracker without a check, so it must be non-null by the
        // time j() runs below.
        if (header != null) {
            header.h = this;
        }
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        view.setTag(R.id_2.dataBinding, this);
        j();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The header call runs after the lock on this binding is released.
        headerTracker.f();
    }

    @Override
    public final boolean h() {
        // The lock covers only this binding's flags. The header is asked after the lock is
        // released.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (headerTracker.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // This binding uses 2 where the single-layout bindings use 1.
            this.dirtyFlags = 2;
        }
        // The header is marked before m() runs on this binding.
        headerTracker.j();
        m();
    }

    static {
        c_2 layouts = new c_2(25);
        includedLayouts = layouts;
        // Layout index 1 holds the include and its binding goes to index 2. The three arrays are
        // parallel, with one entry each.
        layouts.y(1, new int[]{2}, new int[]{R.layout.header_tracker}, new String[]{"header_tracker"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id_2.progress_layout, 3);
        sparseIntArray.put(R.id_2.progressbar_heading_container_top_water, 4);
        sparseIntArray.put(R.id_2.top_progressbar_Layout_counter_water, 5);
        sparseIntArray.put(R.id_2.progress_bar_water, 6);
        sparseIntArray.put(R.id_2.img_progress, 7);
        sparseIntArray.put(R.id_2.txt_progress, 8);
        sparseIntArray.put(R.id_2.watertackerlayout__top_tackerwater_tv, 9);
        sparseIntArray.put(R.id_2.container_1, 10);
        sparseIntArray.put(R.id_2.watertackerlayout_initialvalue_tv, 11);
        sparseIntArray.put(R.id_2.initial_water_unit, 12);
        sparseIntArray.put(R.id_2.viewLine_1, 13);
        sparseIntArray.put(R.id_2.center_container, 14);
        sparseIntArray.put(R.id_2.watertackerlayout_current_tv, 15);
        sparseIntArray.put(R.id_2.target_water_unit, 16);
        sparseIntArray.put(R.id_2.viewLine_2, 17);
        sparseIntArray.put(R.id_2.container_3, 18);
        sparseIntArray.put(R.id_2.watertackerlayout_watertagert_tv, 19);
        sparseIntArray.put(R.id_2.goalwater_unit, 20);
        sparseIntArray.put(R.id_2.txt_goal, 21);
        sparseIntArray.put(R.id_2.txt_set_goal, 22);
        sparseIntArray.put(R.id_2.glass_plus_id, 23);
        sparseIntArray.put(R.id_2.water_recycler_view, 24);
    }
}
