/*
 * Applies the inherited ContainerBehavior to AppCompat's ButtonBarLayout, resolved by class name.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class ButtonBarLayoutType extends ContainerBehavior {
   public final Class viewClass = WireframeUtils.classForName("androidx.appcompat.widget.ButtonBarLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
