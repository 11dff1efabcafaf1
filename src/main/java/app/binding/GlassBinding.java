package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class GlassBinding extends AbstractGlassBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings() is true until executeBindings() runs. invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        // With slot 1 as the highest value, the count passed to ViewDataBinding.l is 2.
        VIEW_IDS.put(R.id.glass, 1);
    }

    public GlassBinding(View view) {
        // The view hierarchy is mapped once and handed to the private constructor.
        this(view, mapBindings(null, view, 2, null, VIEW_IDS));
    }

    private GlassBinding(View view, Object[] bindings) {
        // Slot 1 becomes glassView. null is the obj argument, which AbstractGlassBinding takes
        // last.
        super(view, (ImageView) bindings[1], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
