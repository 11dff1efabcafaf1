/*
 * Concrete binding for the add-water sheet. The public constructor has mapBindings fill nine
 * slots, using viewIdMap for indexes 1 to 8, and hands seven of them by index to
 * AddWaterBaseBinding. Its only state is one dirty counter: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero. No view
 * values are written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import stepup.walkingapp.pedometer.steptracker.R;
import stepup.walkingapp.pedometer.steptracker.ui.views.AddWaterView;

public final class AddWaterBinding extends AddWaterBaseBinding {
    /**
     * Maps each view id to its slot in the bindings array. Every index must stay below the 9
     * passed to mapBindings, and index 0 has no entry here.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public AddWaterBinding(View view) {
        this(view, mapBindings(null, view, 9, null, viewIdMap));
    }

    private AddWaterBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[7], (ImageView) bindings[1], (TextView) bindings[8],
                (AddWaterView) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[5]);
        // -1 has every bit set. The invalidateAll() call below replaces it with 1.
        this.dirtyFlags = -1;
        // The cast only checks the view type; the view is not kept.
        LinearLayout ffContainer = (LinearLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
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
        // requestRebind schedules the pass that ends in executeBindings, which sets the counter
        // back to 0.
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.bck_btn, 1);
        sparseIntArray.put(R.id.ff, 2);
        sparseIntArray.put(R.id.txt_title, 3);
        sparseIntArray.put(R.id.txt_target, 4);
        sparseIntArray.put(R.id.txt_title2, 5);
        sparseIntArray.put(R.id.my_id, 6);
        sparseIntArray.put(R.id.ad_drink, 7);
        sparseIntArray.put(R.id.countine_button, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, but the value is not stored, and
        // executeBindings reads no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
