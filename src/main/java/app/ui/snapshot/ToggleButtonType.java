package app.ui.snapshot;

import android.widget.ToggleButton;

/**
 * ToggleButton uses the CompoundButtonHandler behaviour unchanged.
 */
public class ToggleButtonType extends CompoundButtonHandler {
   @Override
   public Class getViewClass() {
      return ToggleButton.class;
   }
}
