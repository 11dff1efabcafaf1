/*
 * Applies the inherited toggle-button handling to the compat toggle button, resolving that class
 * by name in a field initializer.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class AppCompatToggleButtonHandler extends ToggleButtonType {

    public final Class appCompatToggleButtonClass = WireframeUtils.classForName("androidx.appcompat.widget.AppCompatToggleButton");

    @Override
    public final Class getViewClass() {
        return appCompatToggleButtonClass;
    }


}
