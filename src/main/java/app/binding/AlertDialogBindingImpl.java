/*
 * Binds an eight-slot dialog layout with an image, a card, a title and two buttons to a
 * ButtonBarBinding. The public constructor has mapBindings walk the view tree into an array
 * indexed by sViewsWithIds. The private constructor hands four of those slots to the superclass.
 * From then on the binding keeps only a dirty flag, which invalidateAll sets and executeBindings
 * clears; no variable or observable field feeds any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class AlertDialogBindingImpl extends ButtonBarBinding {
    public long mDirtyFlags;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because it holds
     * the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.alert_dialog_imagev_id, 1);
        AlertDialogBindingImpl.sViewsWithIds.put(R.id.alert_dialog_icon_bg_view_id, 2);
        AlertDialogBindingImpl.sViewsWithIds.put(R.id.empty_view_id, 3);
        AlertDialogBindingImpl.sViewsWithIds.put(R.id.alert_dialog_cardview_id, 4);
        AlertDialogBindingImpl.sViewsWithIds.put(R.id.alert_dialog_steps_title_id, 5);
        AlertDialogBindingImpl.sViewsWithIds.put(R.id.alert_dialog_no_btn_id, 6);
        AlertDialogBindingImpl.sViewsWithIds.put(R.id.alert_dialog_yes_btn_id, 7);
    }

    public AlertDialogBindingImpl(final View view) {
        // 8 is the bindings array size: the root plus the seven mapped ids.
        this(view, mapBindings(null, view, 8, null, AlertDialogBindingImpl.sViewsWithIds));
    }

    private AlertDialogBindingImpl(final View view, final Object[] bindings) {
        // Slot 2 becomes iconBackgroundView, 6 noButton, 7 yesButton and 3 emptyView. The card,
        // image and title in slots 4, 1 and 5 stay in constructor locals.
        super(null, view, (View) bindings[2], (Button) bindings[6], (Button) bindings[7], (View) bindings[3]);
        this.mDirtyFlags = -1L;
        final MaterialCardView cardView = (MaterialCardView) bindings[4];
        final ImageView iconImage = (ImageView) bindings[1];
        final TextView titleText = (TextView) bindings[5];
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object)null);
        // Registers this object on the root so the data binding library can find it from the view.
        view.setTag(R.id.dataBinding, (Object)this);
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
            // Flag 1 stays set until executeBindings clears it.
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
