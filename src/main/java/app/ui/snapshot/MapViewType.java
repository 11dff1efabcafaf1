/*
 * Maps Google Maps' MapView, resolved by name, to a wireframe: every matched view gets 1 from
 * classifyView and the MAP wireframe type, whatever its state.
 */
package app.ui.snapshot;

import android.view.View;

import app.replay.wireframe.WireframeType;
import app.util2.WireframeUtils;
import app.wireframe.mapper.WireframeMapper;

public final class MapViewType extends WireframeMapper {
   public final Class viewClass = WireframeUtils.classForName("com.google.android.gms.maps.MapView");

   @Override
   public int classifyView(View view) {
      oa.o0_2.n(view, "view");
      return 1;
   }

   @Override
   public Class getViewClass() {
      return this.viewClass;
   }

   @Override
   public WireframeType getAccessibilityRole(View view) {
      oa.o0_2.n(view, "view");
      return WireframeType.MAP;
   }
}
