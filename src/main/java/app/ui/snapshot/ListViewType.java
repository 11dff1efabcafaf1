/*
 * Binds ViewBehavior to ListView; the class is not final, so subclasses can retarget it.
 */
package app.ui.snapshot;

import android.widget.ListView;

import app.wireframe.mapper.ViewBehavior;

public class ListViewType extends ViewBehavior {
   @Override
   public Class getViewClass() {
      return ListView.class;
   }
}
