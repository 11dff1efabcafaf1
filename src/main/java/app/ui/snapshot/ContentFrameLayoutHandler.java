/*
 * Gives the compat content frame layout default view behaviour, except that every such view is
 * classified with the constant 1.
 */
package app.ui.snapshot;

import android.view.View;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;
import kotlin.jvm.internal.Intrinsics;

public final class ContentFrameLayoutHandler extends ViewBehavior {

    public final Class contentFrameLayoutClass = WireframeUtils.classForName("androidx.appcompat.widget.ContentFrameLayout");

    @Override
    public final Class getViewClass() {
        return contentFrameLayoutClass;
    }

    @Override
    public final int classifyView(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        // Returns 1 regardless of the view's state or children; ScrollingViewHandler and
        // TextureViewHandler return the same code.
        return 1;
    }

}
