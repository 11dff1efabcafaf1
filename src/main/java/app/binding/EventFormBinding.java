/*
 * Concrete binding for a form layout split into fifteen slots: an included text row inside the
 * slot-1 container, and twelve views found by id through viewIndexMap. The private constructor
 * fills AbstractFormBinding from the slot array, registers the included row, clears the marker
 * tags of the two tagged containers and tags the root with this binding. The included row is the
 * only binding it drives: executeBindings, hasPendingBindings and invalidateAll handle this
 * binding's flag word and then pass through to that row.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;

public final class EventFormBinding extends AbstractFormBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps layout view ids to slots so mapBindings can place views that carry no marker tag; slots
     * 3 to 14 come from here.
     */
    public static final SparseIntArray viewIndexMap;

    public final FrameLayout rootFrame;

    public long dirtyFlags;

    static {
        // 15 slots: 0 the root frame, 1 the container, 2 the included row, 3 to 14 the id-mapped
        // views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        final String[] contentIncludes = {"custom_text_view"};
        // The custom_text_view include sits inside slot 1 and lands in slot 2.
        includedLayouts.setIncludes(1, contentIncludes,
            new int[]{2}, new int[]{R.layout.custom_text_view});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.closs, 3);
        viewIndexMap.put(R.id.txt_title, 4);
        viewIndexMap.put(R.id.txt_description, 5);
        viewIndexMap.put(R.id.txt_date, 6);
        viewIndexMap.put(R.id.view_date, 7);
        viewIndexMap.put(R.id.date_spinner, 8);
        viewIndexMap.put(R.id.txt_time, 9);
        viewIndexMap.put(R.id.view_time, 10);
        viewIndexMap.put(R.id.time_spinner, 11);
        viewIndexMap.put(R.id.view_id, 12);
        viewIndexMap.put(R.id.txt_custom_value, 13);
        viewIndexMap.put(R.id.txt_steps, 14);
    }


    public EventFormBinding(final View view) {
        this(view, mapBindings(null, view, 15, includedLayouts, viewIndexMap));
    }
    private EventFormBinding(final View view, final Object[] dataViews) {
        // Fields take slots by position, not by name. dateSpinner gets slot 8, R.id.date_spinner;
        // txtTitle gets slot 4, R.id.txt_title; timeSpinner gets slot 11, R.id.time_spinner. Slot
        // 8 must therefore be a TextView in the layout.
        super(null, view, (ImageView) dataViews[3], (TextView) dataViews[8], (ConstraintLayout) dataViews[1],
                (TextRowBinding) dataViews[2], (Spinner) dataViews[11], (EditText) dataViews[13],
                (TextView) dataViews[5], (TextView) dataViews[4],
                (View) dataViews[7], (View) dataViews[12], (View) dataViews[10]);
        dirtyFlags = -1L;
        final TextView dateText = (TextView) dataViews[6];
        final TextView stepsText = (TextView) dataViews[14];
        final TextView timeText = (TextView) dataViews[9];

        // container was set from slot 1 by the super call, so its marker tag can be cleared now.
        container.setTag(null);
        TextRowBinding customText = this.customText;
        if (customText != null) {
            setContainedBinding(customText);
        }
        // Slot 0 is the layout root, kept as this subclass's own field rather than in
        // AbstractFormBinding.
        this.rootFrame = (FrameLayout) dataViews[0];
        rootFrame.setTag(null);

        view.setTag(R.id.dataBinding, this);


        // Needs customText already assigned, since invalidateAll calls customText.invalidateAll.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The included row is the only thing bound; this class writes nothing to its own views.
        executeBindingsOn(customText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's flags clear, pending work can only come from the included row.
        return customText.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is bit 1, one above the single local field slot AbstractFormBinding reserves.
            dirtyFlags = 0x2L;
        }
        customText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, so no variable reaches the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so field changes never dirty this binding.
        return false;
    }
}
