package app.ui.snapshot;

import app.util2.AppUtils;

public class AppCompatRadioButtonHandler extends RadioButtonHandler {

    /**
     * Replaces the inherited RadioButton class with the AppCompat one, resolved by name.
     */
    public final Class radioButtonClass = AppUtils.classForName("androidx.appcompat.widget.AppCompatRadioButton");

    @Override
    public Class getViewClass() {
        return radioButtonClass;
    }
}
