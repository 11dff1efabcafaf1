/*
 * Binds a seven-day layout of progress bars and labels. mapBindings fills fifteen slots, index 0
 * plus fourteen ids in viewIdMap, but the constructor gives only the root to ContentBaseBinding.
 * The fourteen day views are cast and then dropped, so this class keeps no reference to them. Its
 * dirty counter only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import stepup.walkingapp.pedometer.steptracker.R;

public final class WeekProgressBinding extends ContentBaseBinding {
    /**
     * Slots alternate by day: odd slots are progress bars and even slots their text views, from
     * progressMonday at 1 and txtMOnday at 2 to progressSunday at 13 and txtSunday at 14.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public WeekProgressBinding(View view) {
        this(view, mapBindings(null, view, 15, null, viewIdMap));
    }

    private WeekProgressBinding(View view, Object[] bindings) {
        super(null, view);
        // -1 has every bit set, so hasPendingBindings() reports pending. The invalidateAll() call at the end replaces it with
        // 1.
        this.dirtyFlags = -1;
        // The casts only check the view types; the views are not kept.
        ProgressBar progressBar = (ProgressBar) bindings[9];
        // Local names do not follow slot order: progressBar2 holds slot 1 (progressMonday),
        // progressBar holds slot 9 (progressFriday), and textView holds slot 10 (txtFriday).
        ProgressBar progressBar2 = (ProgressBar) bindings[1];
        ProgressBar progressBar3 = (ProgressBar) bindings[11];
        ProgressBar progressBar4 = (ProgressBar) bindings[13];
        ProgressBar progressBar5 = (ProgressBar) bindings[7];
        ProgressBar progressBar6 = (ProgressBar) bindings[3];
        ProgressBar progressBar7 = (ProgressBar) bindings[5];
        TextView textView = (TextView) bindings[10];
        TextView textView2 = (TextView) bindings[2];
        TextView textView3 = (TextView) bindings[12];
        TextView textView4 = (TextView) bindings[14];
        TextView textView5 = (TextView) bindings[8];
        TextView textView6 = (TextView) bindings[4];
        TextView textView7 = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no binding expressions, a pass only clears the counter and the day views keep
            // whatever values other code set.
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
        sparseIntArray.put(R.id.progressMonday, 1);
        sparseIntArray.put(R.id.txtMOnday, 2);
        sparseIntArray.put(R.id.progressTuesday, 3);
        sparseIntArray.put(R.id.txtTuesday, 4);
        sparseIntArray.put(R.id.progressWednesday, 5);
        sparseIntArray.put(R.id.txtWednesday, 6);
        sparseIntArray.put(R.id.progressThursday, 7);
        sparseIntArray.put(R.id.txtThursday, 8);
        sparseIntArray.put(R.id.progressFriday, 9);
        sparseIntArray.put(R.id.txtFriday, 10);
        sparseIntArray.put(R.id.progressSaturday, 11);
        sparseIntArray.put(R.id.txtSaturday, 12);
        sparseIntArray.put(R.id.progressSunday, 13);
        sparseIntArray.put(R.id.txtSunday, 14);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set, though nothing is stored and no expression reads it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed field can mark this binding dirty.
        return false;
    }
}
