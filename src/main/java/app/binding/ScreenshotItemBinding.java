/*
 * Concrete binding for the screenshot item layout: a card root at slot 0 and one image view found
 * by id at slot 1, which becomes AbstractScreenshotBinding's thumbnail. It binds no values and has
 * no included layouts, so its lifecycle methods only set, test and clear a one-bit flag word.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class ScreenshotItemBinding extends AbstractScreenshotBinding {

    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        // The image view is found by id and lands in slot 1, the slot the constructor passes up as
        // the thumbnail.
        viewIndexMap.put(R.id.imageview_of_screenshreen_item, 1);
    }


    public ScreenshotItemBinding(final View view) {
        // Two slots and no include table.
        this(view, mapBindings(null, view, 2, null, viewIndexMap));
    }

    private ScreenshotItemBinding(final View view, final Object[] dataViews) {
        super(null, view, (ImageView) dataViews[1]);
        // All bits stay set only until invalidateAll, the constructor's last call, replaces the
        // value with 0x1.
        dirtyFlags = -1L;
        final CardView cardView = (CardView) dataViews[0];
        // The root card was found by its marker tag; that tag is cleared once mapping is done.
        cardView.setTag(null);

        view.setTag(R.id.dataBinding, this);


        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is bit 0, matching the zero local field slots AbstractScreenshotBinding
            // reserves.
            dirtyFlags = 0x1L;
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
