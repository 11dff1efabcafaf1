/*
 * Abstract binding that only stores references to the views of one layout. Most fields come in
 * groups of four sharing a name part: a card, an image view and two text views. Beside these it
 * keeps several layouts, two included row bindings, two edit fields, a spinner and three plain
 * views. Every field is final and set once from the single constructor, with two local observable
 * field slots asked of ViewDataBinding. A concrete subclass must find the views in its layout and
 * pass them in exactly this parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSummaryBinding extends ViewDataBinding {

    // views
    public final CardView cardBrownCup;
    public final CardView cardBrownDes;
    public final CardView cardCustom;
    public final CardView cardGreen;
    public final CardView cardOrange;
    public final CardView cardRed;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout drinkLayout;
    public final ImageView glassBrownCup;
    public final ImageView glassBrownDes;
    public final ImageView glassCustom;
    public final ImageView glassGreen;
    public final ImageView glassOrange;
    public final ImageView glassRed;
    public final ConstraintLayout glassTypeLayout;
    /**
     * These two are bindings of included rows, not Views; the row's own views are reached through
     * them.
     */
    public final TextRowBinding includedFirst;
    public final TextRowBinding includedSecond;
    public final TextView txtBrownCupSize;
    public final TextView txtBrownCupType;
    public final TextView txtBrownDesSize;
    public final TextView txtBrownDesType;
    public final TextView txtChooseCup;
    public final TextView txtCustomLabel;
    public final TextView txtCustomType;
    /**
     * inputFirst and inputSecond are the only editable fields; each sits between text views in
     * both the field list and the parameter list.
     */
    public final EditText inputFirst;
    public final TextView txtCustoms;
    public final TextView txtCustomsType;
    public final EditText inputSecond;
    public final TextView txtGreenSize;
    public final TextView txtGreenType;
    public final TextView txtOrangeSize;
    public final TextView txtOrangeType;
    public final TextView txtRedSize;
    public final TextView txtRedType;
    public final Spinner dropdown;
    public final View view2;
    public final View viewId;
    public final View viewUnit;


    /**
     * Arguments bind by position alone: with dozens of TextView and ImageView parameters, swapping
     * two of the same type still compiles but wires the wrong view to a field, so a caller must
     * keep this exact order.
     */
    public AbstractSummaryBinding(Object c, View rootView, CardView cardBrownCup, CardView cardBrownDes, CardView cardCustom, CardView cardGreen, CardView cardOrange, CardView cardRed, ConstraintLayout layoutFirst, ConstraintLayout drinkLayout, ImageView glassBrownCup, ImageView glassBrownDes, ImageView glassCustom, ImageView glassGreen, ImageView glassOrange, ImageView glassRed, ConstraintLayout glassTypeLayout, TextRowBinding includedFirst, TextRowBinding includedSecond, TextView txtBrownCupSize, TextView txtBrownCupType, TextView txtBrownDesSize, TextView txtBrownDesType, TextView txtChooseCup, TextView txtCustomLabel, TextView txtCustomType, EditText inputFirst, TextView txtCustoms, TextView txtCustomsType, EditText inputSecond, TextView txtGreenSize, TextView txtGreenType, TextView txtOrangeSize, TextView txtOrangeType, TextView txtRedSize, TextView txtRedType, Spinner dropdown, View view2, View viewId, View viewUnit) {
        // Two local observable field slots are reserved in ViewDataBinding for this binding.
        super(c, rootView, 2);
        this.cardBrownCup = cardBrownCup;
        this.cardBrownDes = cardBrownDes;
        this.cardCustom = cardCustom;
        this.cardGreen = cardGreen;
        this.cardOrange = cardOrange;
        this.cardRed = cardRed;
        this.layoutFirst = layoutFirst;
        this.drinkLayout = drinkLayout;
        this.glassBrownCup = glassBrownCup;
        this.glassBrownDes = glassBrownDes;
        this.glassCustom = glassCustom;
        this.glassGreen = glassGreen;
        this.glassOrange = glassOrange;
        this.glassRed = glassRed;
        this.glassTypeLayout = glassTypeLayout;
        this.includedFirst = includedFirst;
        this.includedSecond = includedSecond;
        this.txtBrownCupSize = txtBrownCupSize;
        this.txtBrownCupType = txtBrownCupType;
        this.txtBrownDesSize = txtBrownDesSize;
        this.txtBrownDesType = txtBrownDesType;
        this.txtChooseCup = txtChooseCup;
        this.txtCustomLabel = txtCustomLabel;
        this.txtCustomType = txtCustomType;
        this.inputFirst = inputFirst;
        this.txtCustoms = txtCustoms;
        this.txtCustomsType = txtCustomsType;
        this.inputSecond = inputSecond;
        this.txtGreenSize = txtGreenSize;
        this.txtGreenType = txtGreenType;
        this.txtOrangeSize = txtOrangeSize;
        this.txtOrangeType = txtOrangeType;
        this.txtRedSize = txtRedSize;
        this.txtRedType = txtRedType;
        this.dropdown = dropdown;
        this.view2 = view2;
        this.viewId = viewId;
        this.viewUnit = viewUnit;
    }
}
