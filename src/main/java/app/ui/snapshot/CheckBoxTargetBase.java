package app.ui.snapshot;

import android.widget.CheckBox;

/**
 * Handler for CheckBox: a compound button.
 */
public class CheckBoxTargetBase extends CompoundButtonHandler {
    public final Class viewClass = CheckBox.class;

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
