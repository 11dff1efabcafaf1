package app.binding;

import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import c1.e_2;

/**
 * Base for PickerBinding: two included bindings plus the picker views, all assigned once in the
 * constructor.
 */
public abstract class AbstractPickerBinding extends e_2 {
    public static final int DEFAULT_FLAG = 0;
    public final TextRowBinding titleBinding;
    public final SkipItemBinding rightIconBinding;
    public final ConstraintLayout pickerLayout;
    public final NumberPicker numberPickerOne;
    public final NumberPicker numberPickerTwo;
    public final TabLayout tabLayout;
    public final ConstraintLayout rootLayout;

    public AbstractPickerBinding(Object obj, android.view.View view, TextRowBinding textRowBinding, SkipItemBinding skipItemBinding, ConstraintLayout constraintLayout, NumberPicker numberPicker, NumberPicker numberPicker2, TabLayout tabLayout, ConstraintLayout constraintLayout2) {
        // The 2 equals the number of included bindings held here, titleBinding and
        // rightIconBinding. Bases with none pass 0.
        super(obj, view, 2);
        this.titleBinding = textRowBinding;
        this.rightIconBinding = skipItemBinding;
        this.pickerLayout = constraintLayout;
        this.numberPickerOne = numberPicker;
        this.numberPickerTwo = numberPicker2;
        this.tabLayout = tabLayout;
        this.rootLayout = constraintLayout2;
    }

}
