/*
 * Points the inherited SeekBarType handling at AppCompatSeekBar, resolved by name in the
 * constructor, leaving all other behavior to SeekBarType.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class AppCompatSeekBarType extends SeekBarType {
   public final Class viewClass;

   public AppCompatSeekBarType() {
      this.viewClass = WireframeUtils.classForName("androidx.appcompat.widget.AppCompatSeekBar");
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
