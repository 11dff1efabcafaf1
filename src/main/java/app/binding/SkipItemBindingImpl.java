package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingInflater;
import stepup.walkingapp.pedometer.steptracker.R;

/**
 * Binds a skip list item. Slot 0 is the root ConstraintLayout and slots 1 to 5 come from IDs.
 */
public final class SkipItemBindingImpl extends SkipItemBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id_2.txt_skip, 1);
        SkipItemBindingImpl.sViewsWithIds.put(R.id_2.img, 2);
        SkipItemBindingImpl.sViewsWithIds.put(R.id_2.txt_title, 3);
        SkipItemBindingImpl.sViewsWithIds.put(R.id_2.txt_description, 4);
        SkipItemBindingImpl.sViewsWithIds.put(R.id_2.txt_total, 5);
    }

    public SkipItemBindingImpl(final View view) {
        // Six slots: the root plus five views with IDs.
        this(view, BindingInflater.mapBindings(view, 6, null, SkipItemBindingImpl.sViewsWithIds));
    }

    private SkipItemBindingImpl(final View view, final Object[] bindings) {
        // Slot mapping: iconImage is 2 (img), descriptionText is 4, skipText is 1, titleText is 3,
        // totalText is 5.
        super(null, view, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        // rootLayout holds slot 0, so this clears the root's plain tag.
        this.rootLayout.setTag((Object)null);
        view.setTag(R.id_2.dataBinding, (Object)this);
        this.executeBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Clears all flags, so hasPendingBindings returns false afterwards.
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
    public final void executeBindings() {
        synchronized (this) {
            // Flag 1 stays set until invalidateAll clears it.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
}
