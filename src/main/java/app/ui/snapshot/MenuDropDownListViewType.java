/*
 * Reuses DropDownListViewType for the nested MenuPopupWindow$MenuDropDownListView class, written
 * in its binary form with '$' because it is a nested class.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class MenuDropDownListViewType extends DropDownListViewType {
   public final Class viewClass;

   public MenuDropDownListViewType() {
      this.viewClass = WireframeUtils.classForName("android.widget.MenuPopupWindow$MenuDropDownListView");
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }
}
