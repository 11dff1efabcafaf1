/*
 * Applies FlowLayoutTarget behavior to Material's ChipGroup; the class is looked up by name once
 * per instance, in the constructor.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class ChipGroupType extends FlowLayoutTarget {
   public final Class viewClass;

   public ChipGroupType() {
      this.viewClass = WireframeUtils.classForName("com.google.android.material.chip.ChipGroup");
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
