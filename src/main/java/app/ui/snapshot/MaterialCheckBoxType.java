/*
 * Lets Material's MaterialCheckBox, looked up by name, reuse the AppCompatCheckBoxTarget handling
 * unchanged.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class MaterialCheckBoxType extends AppCompatCheckBoxTarget {
   public final Class viewClass = WireframeUtils.classForName("com.google.android.material.checkbox.MaterialCheckBox");

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
