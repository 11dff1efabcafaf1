/*
 * Concrete binding for a small form layout: a card root at slot 0 and five views found by id, none
 * of which is passed to ContentBaseBinding. The constructor checks each view's type by casting it,
 * clears the card's marker tag and tags the root with this binding. With nothing bound and no
 * included layouts, the lifecycle methods only set, test and clear a one-bit flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class UsernameFormBinding extends ContentBaseBinding {

    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.top_title, 1);
        viewIndexMap.put(R.id.top_sub_title, 2);
        viewIndexMap.put(R.id.textInputLayoutUsername, 3);
        viewIndexMap.put(R.id.textInut_for_username, 4);
        viewIndexMap.put(R.id.submit_btn, 5);
    }

    public UsernameFormBinding(final View view) {
        // 6 slots: the root card plus the five ids above, with no include table.
        this(view, mapBindings(null, view, 6, null, viewIndexMap));
    }

    private UsernameFormBinding(final View view, final Object[] dataViews) {
        // Only the root view goes to ContentBaseBinding.
        super(null, view);
        // All bits set until invalidateAll, the last step here, replaces the value with 0x1.
        dirtyFlags = -1L;
        // The casts check types at construction: slot 4 must be a TextInputEditText, slot 3 a
        // TextInputLayout and slot 5 an AppCompatButton, or this throws ClassCastException.
        final AppCompatButton submitButton = (AppCompatButton) dataViews[5];
        final TextInputLayout usernameLayout = (TextInputLayout) dataViews[3];
        final TextInputEditText usernameInput = (TextInputEditText) dataViews[4];
        final TextView subtitleView = (TextView) dataViews[2];
        final TextView titleView = (TextView) dataViews[1];

        final MaterialCardView rootCard = (MaterialCardView) dataViews[0];
        // The root card was found by its marker tag, cleared once the slot array is built.
        rootCard.setTag(null);

        view.setTag(R.id.dataBinding, this);


        // Stays last so the first rebind is requested only after construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
            // Bit 0; any nonzero value keeps hasPendingBindings true until executeBindings clears
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so observable changes never dirty this binding.
        return false;
    }
}
