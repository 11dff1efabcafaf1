package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingbase.BindingInflater;

/**
 * Holds the views of a summary layout: six cards, three constraint layouts, six images, two
 * included text rows, two inputs, a spinner, three separators and fifteen text views.
 */
public abstract class AbstractSummaryBinding extends BindingInflater {

    // views
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final CardView cardFourth;
    public final CardView cardFifth;
    public final CardView cardSixth;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final ImageView imageFifth;
    public final ImageView imageSixth;
    public final ConstraintLayout layoutThird;
    public final TextRowBinding includedFirst;
    public final TextRowBinding includedSecond;
    public final TextView titleFirst;
    public final TextView titleSecond;
    public final TextView titleThird;
    public final TextView titleFourth;
    public final TextView titleFifth;
    public final TextView titleSixth;
    public final TextView titleSeventh;
    public final EditText inputFirst;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final EditText inputSecond;
    public final TextView labelThird;
    public final TextView labelFourth;
    public final TextView labelFifth;
    public final TextView labelSixth;
    public final TextView labelSeventh;
    public final TextView labelEighth;
    public final Spinner dropdown;
    public final View separatorFirst;
    public final View separatorSecond;
    public final View separatorThird;


    /**
     * Arguments are positional and many share a type. Swapping two TextView or two CardView
     * arguments still compiles and binds a different view, so subclasses must pass them in exactly
     * this order. Values are stored as given, with no null check.
     */
    public AbstractSummaryBinding(Object c, View rootView, CardView cardFirst, CardView cardSecond, CardView cardThird, CardView cardFourth, CardView cardFifth, CardView cardSixth, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth, ImageView imageFifth, ImageView imageSixth, ConstraintLayout layoutThird, TextRowBinding includedFirst, TextRowBinding includedSecond, TextView titleFirst, TextView titleSecond, TextView titleThird, TextView titleFourth, TextView titleFifth, TextView titleSixth, TextView titleSeventh, EditText inputFirst, TextView labelFirst, TextView labelSecond, EditText inputSecond, TextView labelThird, TextView labelFourth, TextView labelFifth, TextView labelSixth, TextView labelSeventh, TextView labelEighth, Spinner dropdown, View separatorFirst, View separatorSecond, View separatorThird) {
        // The 2 matches the two nested bindings held, includedFirst and includedSecond.
        super(c, rootView, 2);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.layoutThird = layoutThird;
        this.includedFirst = includedFirst;
        this.includedSecond = includedSecond;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.titleThird = titleThird;
        this.titleFourth = titleFourth;
        this.titleFifth = titleFifth;
        this.titleSixth = titleSixth;
        this.titleSeventh = titleSeventh;
        this.inputFirst = inputFirst;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.inputSecond = inputSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
        this.dropdown = dropdown;
        this.separatorFirst = separatorFirst;
        this.separatorSecond = separatorSecond;
        this.separatorThird = separatorThird;
    }
}
