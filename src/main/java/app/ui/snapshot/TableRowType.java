/*
 * Applies ContainerBehavior to TableRow, matched by its class literal.
 */
package app.ui.snapshot;

import android.widget.TableRow;

public final class TableRowType extends ContainerBehavior {
   @Override
   public Class getViewClass() {
      return TableRow.class;
   }
}
