package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindingbase.BindingInflater;
import graphics.IncludedLayoutSet;
import stepup.walkingapp.pedometer.steptracker.R;

/**
 * Binds a screen with five included child bindings; the constructor sets each child's
 * containingBinding to this.
 */
public final class CustomRowsBinding extends ScreenBaseBinding {

    public static final IncludedLayoutSet includedLayouts;

    public long dirtyFlags;

    static {
        // Eight slots in total. The three arrays in each addIncludes call are parallel: slot,
        // layout and include name at the same position belong together.
        includedLayouts = new IncludedLayoutSet(8);
        final String[] firstItemIncludes = {"custom_right_icon_text_layout", "custom_text_view"};
        // The first argument is 0, 1 or 2, the same slots the constructor reads as the root
        // ConstraintLayout, the inner ConstraintLayout and the LinearLayout.
        includedLayouts.addIncludes(0,
            new int[]{3, 7}, new int[]{R.layout.custom_right_icon_text_layout, R.layout.custom_text_view},
            firstItemIncludes);
        final String[] footerIncludes = {"circular_image_text"};
        includedLayouts.addIncludes(1,
            new int[]{6}, new int[]{R.layout.circular_image_text},
            footerIncludes);
        final String[] secondItemIncludes = {"circular_image_text", "circular_image_text"};
        includedLayouts.addIncludes(2,
            new int[]{4, 5}, new int[]{R.layout.circular_image_text, R.layout.circular_image_text},
            secondItemIncludes);
    }


    public CustomRowsBinding(final View view) {
        this(view, BindingInflater.mapBindings(view, 8, includedLayouts, null));
    }
    private CustomRowsBinding(final View view, final Object[] dataViews) {
        // Each include slot's cast follows its layout: slot 3, custom_right_icon_text_layout, is a
        // SkipItemBinding; slot 7, custom_text_view, is a TextRowBinding; slots 4, 5 and 6,
        // circular_image_text, are AbstractIconTextBindings.
        super(null, view, (TextRowBinding) dataViews[7], (AbstractIconTextBinding) dataViews[5],
                (ConstraintLayout) dataViews[1], (LinearLayout) dataViews[2], (AbstractIconTextBinding) dataViews[4],
                (AbstractIconTextBinding) dataViews[6], (SkipItemBinding) dataViews[3]);
        dirtyFlags = -1L;
        BindingInflater header = this.headerView;
        if (header != null) {
            header.containingBinding = this;
        }
        BindingInflater first = this.firstItem;
        if (first != null) {
            first.containingBinding = this;
        }
        final ConstraintLayout content = (ConstraintLayout) dataViews[1];
        content.setTag(null);
        final LinearLayout container = (LinearLayout) dataViews[2];
        container.setTag(null);
        BindingInflater second = this.secondItem;
        if (second != null) {
            second.containingBinding = this;
        }

        final ConstraintLayout rootLayout = (ConstraintLayout) dataViews[0];
        rootLayout.setTag(null);
        BindingInflater third = thirdItem;
        if (third != null) {
            third.containingBinding = this;
        }
        BindingInflater footer = this.footer;
        if (footer != null) {
            footer.containingBinding = this;
        }

        view.setTag(R.id.dataBinding, this);


        // Runs last, after every field and child link has been set.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        footer.executePendingBindings();
        secondItem.executePendingBindings();
        firstItem.executePendingBindings();
        thirdItem.executePendingBindings();
        headerView.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is read under the lock. The children are then asked outside it, stopping at
        // the first that reports pending work.
        return footer.hasPendingBindings() ||
                secondItem.hasPendingBindings() ||
                firstItem.hasPendingBindings() ||
                thirdItem.hasPendingBindings() ||
                headerView.hasPendingBindings();
    }

    @Override
    public void requestRebind() {
        synchronized(this) {
            // The own-flag bit index equals the child count: five children give 1 << 5 = 0x20, or
            // 32. The other bindings here follow the same pattern.
            dirtyFlags = 0x20L;
        }
        footer.requestRebind();
        secondItem.requestRebind();
        firstItem.requestRebind();
        thirdItem.requestRebind();
        headerView.requestRebind();
        scheduleRebind();
    }
}
