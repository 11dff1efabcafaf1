/*
 * Applies ViewPagerHandler behavior to the platform's DayPickerViewPager, which the constructor
 * references by its fully qualified name rather than as a class literal.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class DayPickerViewPagerType extends ViewPagerHandler {
   public final Class viewClass;

   public DayPickerViewPagerType() {
      this.viewClass = WireframeUtils.classForName("android.widget.DayPickerViewPager");
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
