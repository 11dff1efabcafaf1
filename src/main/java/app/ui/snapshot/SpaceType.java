/*
 * Gives Space views the default WireframeMapper behavior, overriding only the matched class.
 */
package app.ui.snapshot;

import android.widget.Space;

import app.wireframe.mapper.WireframeMapper;

public final class SpaceType extends WireframeMapper {
   @Override
   public Class getViewClass() {
      return Space.class;
   }
}
