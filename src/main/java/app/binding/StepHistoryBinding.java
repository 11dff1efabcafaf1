/*
 * Binds one item_history row. mapBindings fills twelve slots, index 0 plus the eleven ids in
 * viewIdMap; five go to StepHistoryBaseBinding and six are only type-checked. The only state is a
 * dirty counter that invalidateAll sets and executeBindings clears. No view values are written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import stepup.walkingapp.pedometer.steptracker.R;

public final class StepHistoryBinding extends StepHistoryBaseBinding {
    /**
     * Slot numbers must stay below the 12 given to mapBindings and must match the constructor's
     * casts. steps_history_view at 4 is cast to plain View, so it may be any view type.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public StepHistoryBinding(View view) {
        this(view, mapBindings(null, view, 12, null, viewIdMap));
    }

    private StepHistoryBinding(View view, Object[] bindings) {
        // Traced: slot 3 (date_history) reaches the base as dayHistory and is stored in
        // dateHistory. Slot 8 (step_count_numberK) becomes stepCountNumberK, and slot 11
        // (step_time_number) becomes stepTimeNumber.
        super(null, view, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[8],
                (TextView) bindings[11], (View) bindings[4]);
        // -1 has every bit set. The invalidateAll() call below replaces it with 1.
        this.dirtyFlags = -1;
        // The casts only check the view types; the views are not kept.
        MaterialCardView stepCounterCard = (MaterialCardView) bindings[1];
        ImageView historyStepImage = (ImageView) bindings[5];
        ImageView clockImage = (ImageView) bindings[9];
        ConstraintLayout stepsBottomContainer = (ConstraintLayout) bindings[6];
        TextView stepsHistory = (TextView) bindings[7];
        TextView timeHistory = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.cardstep_counter, 1);
        sparseIntArray.put(R.id.day_history, 2);
        sparseIntArray.put(R.id.date_history, 3);
        sparseIntArray.put(R.id.steps_history_view, 4);
        sparseIntArray.put(R.id.history_step_image, 5);
        sparseIntArray.put(R.id.steps_bottom_container, 6);
        sparseIntArray.put(R.id.steps_history, 7);
        sparseIntArray.put(R.id.step_count_numberK, 8);
        sparseIntArray.put(R.id.img_clock, 9);
        sparseIntArray.put(R.id.time_history, 10);
        sparseIntArray.put(R.id.step_time_number, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id but keeps nothing, since the row has no bound variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
