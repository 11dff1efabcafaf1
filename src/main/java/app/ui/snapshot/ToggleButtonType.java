package app.ui.snapshot;

import android.widget.ToggleButton;

/**
 * ToggleButton uses the CompoundButtonSnapshotBase behaviour unchanged.
 */
public class ToggleButtonType extends CompoundButtonSnapshotBase {
   @Override
   public Class getViewClass() {
      return ToggleButton.class;
   }
}
