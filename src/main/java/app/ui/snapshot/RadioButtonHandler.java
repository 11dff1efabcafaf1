/*
 * Narrows compound button handling, the indicator tile included, to platform RadioButton.
 */
package app.ui.snapshot;

import android.widget.RadioButton;

public class RadioButtonHandler extends CompoundButtonHandler {

    @Override
    public Class getViewClass() {
        return RadioButton.class;
    }
}
