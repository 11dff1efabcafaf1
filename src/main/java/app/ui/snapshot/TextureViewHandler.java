/*
 * Maps platform TextureView with the base mapper, tagging each view with the surface role.
 */
package app.ui.snapshot;

import android.view.TextureView;
import android.view.View;

import app.replay.wireframe.WireframeType;
import app.wireframe.mapper.WireframeMapper;
import kotlin.jvm.internal.Intrinsics;

public final class TextureViewHandler extends WireframeMapper {

    @Override
    public final Class getViewClass() {
        return TextureView.class;
    }

    @Override
    public final WireframeType getAccessibilityRole(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return WireframeType.SURFACE;
    }

    @Override
    public final int classifyView(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        // Every texture view is classified with the constant 1, whatever it is showing.
        return 1;
    }

}
