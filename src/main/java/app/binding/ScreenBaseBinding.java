/*
 * Base for the fragment_gender screen binding. It holds five nested bindings (three
 * AbstractIconTextBinding items, a TextRowBinding continue row and a SkipItemBinding header) plus
 * a ConstraintLayout and a LinearLayout. Subclasses pass these in once. inflate() builds the
 * layout with the default binding component.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class ScreenBaseBinding extends ViewDataBinding {
    public final app.binding.AbstractIconTextBinding firstItem;

    public final android.widget.LinearLayout container;

    public static final int DEFAULT_INDEX;

    public final androidx.constraintlayout.widget.ConstraintLayout exercise;

    public final app.binding.TextRowBinding continueButton;

    public final app.binding.AbstractIconTextBinding secondItem;

    public final app.binding.AbstractIconTextBinding thirdItem;

    public final app.binding.SkipItemBinding header;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Bmi, secondItem and thirdItem share one type, so mixing them up still compiles. The order is firstItem,
     * exercise, container, secondItem, thirdItem.
     */
    public ScreenBaseBinding(Object bindingComponent, View root,app.binding.TextRowBinding continueButton,app.binding.AbstractIconTextBinding firstItem,androidx.constraintlayout.widget.ConstraintLayout exercise,android.widget.LinearLayout container,app.binding.AbstractIconTextBinding secondItem,app.binding.AbstractIconTextBinding thirdItem,app.binding.SkipItemBinding header) {
        // Unlike the other bases here, this one reserves five observed local fields.
        super(bindingComponent, root, 5);
        this.continueButton = continueButton;
        this.firstItem = firstItem;
        this.exercise = exercise;
        this.container = container;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.header = header;
    }

    public static ScreenBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, as with LayoutInflater.
        return inflateInternal(inflater, R.layout.fragment_gender, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
