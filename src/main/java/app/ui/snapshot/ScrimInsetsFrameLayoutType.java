/*
 * Applies SimpleTargetBase behavior to Material's ScrimInsetsFrameLayout, resolved by name; the
 * class is left open for subclassing.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public class ScrimInsetsFrameLayoutType extends SimpleTargetBase {
   public final Class viewClass = WireframeUtils.classForName("com.google.android.material.internal.ScrimInsetsFrameLayout");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
