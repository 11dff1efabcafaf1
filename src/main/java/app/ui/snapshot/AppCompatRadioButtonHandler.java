/*
 * Narrows radio button handling to the compat radio button class; getViewClass stays overridable
 * for subclasses.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public class AppCompatRadioButtonHandler extends RadioButtonHandler {

    public final Class radioButtonClass = WireframeUtils.classForName("androidx.appcompat.widget.AppCompatRadioButton");

    @Override
    public Class getViewClass() {
        return radioButtonClass;
    }
}
