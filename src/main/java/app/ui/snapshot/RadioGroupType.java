/*
 * Applies ContainerBehavior to RadioGroup, matched through its class literal.
 */
package app.ui.snapshot;

import android.widget.RadioGroup;

public final class RadioGroupType extends ContainerBehavior {
   @Override
   public Class getViewClass() {
      return RadioGroup.class;
   }
}
