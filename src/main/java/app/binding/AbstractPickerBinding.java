/*
 * Base binding for the fragment_tall layout, exposing two nested bindings (a TextRowBinding title
 * row and a SkipItemBinding), two NumberPickers, a TabLayout and two ConstraintLayouts. A subclass
 * constructor looks the views up and passes them in. inflate() builds the binding from the layout
 * and can attach it to a parent.
 */
package app.binding;

import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class AbstractPickerBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final TextRowBinding titleBinding;
    public final SkipItemBinding rightIconBinding;
    public final ConstraintLayout pickerLayout;
    public final NumberPicker pickerNumberOne;
    public final NumberPicker pickerNumberTwo;
    public final TabLayout tabLayoutId;
    public final ConstraintLayout rootLayout;

    public AbstractPickerBinding(Object obj, android.view.View view, TextRowBinding textRowBinding, SkipItemBinding skipItemBinding, ConstraintLayout constraintLayout, NumberPicker numberPicker, NumberPicker numberPicker2, TabLayout tabLayoutId, ConstraintLayout constraintLayout2) {
        // Two local fields are declared here, matching the two nested bindings, and PickerBinding
        // accordingly starts its own dirty bit at 4.
        super(obj, view, 2);
        this.titleBinding = textRowBinding;
        this.rightIconBinding = skipItemBinding;
        this.pickerLayout = constraintLayout;
        this.pickerNumberOne = numberPicker;
        this.pickerNumberTwo = numberPicker2;
        this.tabLayoutId = tabLayoutId;
        this.rootLayout = constraintLayout2;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root, and root may be null only
     * when attachToRoot is false.
     */
    public static AbstractPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_tall, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
