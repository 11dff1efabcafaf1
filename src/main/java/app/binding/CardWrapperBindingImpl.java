/*
 * Binds a five-slot card layout that includes a header layout. sIncludes tells mapBindings to bind
 * the header_tracker layout found under slot 1 as a CardHeaderBinding in slot 2, and sViewsWithIds
 * places the image and text in slots 3 and 4. invalidateAll, executeBindings and
 * hasPendingBindings each pass through to the header, so the pair refreshes and reports as one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class CardWrapperBindingImpl extends CardWrapperBinding {

    public long mDirtyFlags;

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public CardWrapperBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }

    private CardWrapperBindingImpl(View root, Object[] bindings) {
        super(null, root, (CardHeaderBinding) bindings[2], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ImageView imageView = (ImageView) bindings[3];
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            // Makes this binding the header's container, so the header's rebind requests go
            // through this one.
            setContainedBinding(header);
        }
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Returns true when either this binding or the header has pending work. The header is
        // checked outside the lock.
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets flag 2 and runs the header's invalidateAll before this binding's rebind.
            this.mDirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        // Capacity 5 matches the bindings array size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"header_tracker"}, new int[]{2}, new int[]{R.layout.header_tracker});
        sViewsWithIds = new SparseIntArray();
        CardWrapperBindingImpl.sViewsWithIds.put(R.id.img, 3);
        CardWrapperBindingImpl.sViewsWithIds.put(R.id.txt_set_goal, 4);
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
