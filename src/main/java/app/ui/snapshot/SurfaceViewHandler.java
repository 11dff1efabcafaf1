/*
 * Maps every SurfaceView, subclasses included, to the SURFACE wireframe type. It reports each one
 * as never transparent and classifies every view as 1.
 */
package app.ui.snapshot;

import android.view.SurfaceView;
import android.view.View;

import app.replay.wireframe.WireframeType;
import app.wireframe.mapper.WireframeMapper;
import oa.o0_2;

public class SurfaceViewHandler extends WireframeMapper {
    @Override
    public Class getViewClass() {
        return SurfaceView.class;
    }

    @Override
    public WireframeType getAccessibilityRole(View view) {
        o0_2.n(view, "view");
        return WireframeType.SURFACE;
    }

    @Override
    public final boolean isTransparent(View view) {
        o0_2.n(view, "view");
        return false;
    }

    @Override
    public final int classifyView(View view) {
        o0_2.n(view, "view");
        return 1;
    }
}
