/*
 * Abstract data-binding base for the water_add_bottomsheet layout. A subclass constructor fills
 * its seven final view fields from the bindings array, and callers then reach the sheet's views
 * through those fields. The static inflate() builds the binding for that layout through
 * inflateInternal with the default binding component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import stepup.walkingapp.pedometer.steptracker.ui.views.AddWaterView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class AddWaterBaseBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as its local field count; zero means no observable fields are
     * tracked.
     */
    public static final int DEFAULT_FLAGS = 0;

    public AddWaterBaseBinding(
            Object bindingComponent,
            View root,
            ImageView waterImage,
            ImageView backButton,
            TextView continueButton,
            AddWaterView addWaterView,
            TextView targetText,
            TextView tvTitle,
            TextView titleText2) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        // Parameter names differ from the fields: waterImage is stored in adDrinkImage and tvTitle
        // in titleText, and AddWaterBinding relies on this parameter order.
        this.adDrinkImage = waterImage;
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.addWaterView = addWaterView;
        this.targetText = targetText;
        this.titleText = tvTitle;
        this.titleText2 = titleText2;
    }

    public final AddWaterView addWaterView;
    public final ImageView adDrinkImage;
    public final ImageView backButton;
    public final TextView continueButton;
    public final TextView targetText;
    public final TextView titleText;
    public final TextView titleText2;

    /**
     * When attachToRoot is true, the inflated layout is added to root as well as returned.
     */
    public static AddWaterBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.water_add_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
