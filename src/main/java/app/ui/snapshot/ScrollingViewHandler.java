/*
 * Handles views that implement the scrolling view interface: each is treated as a non-leaf and
 * classified with the constant 1. Its scroll offset is read from the interface's computed offsets.
 */
package app.ui.snapshot;

import android.graphics.Point;
import android.view.View;

import androidx.core.view.ScrollingView;
import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollingViewHandler extends ViewBehavior {

    public final Class scrollingViewClass = WireframeUtils.classForName("androidx.core.view.ScrollingView");

    @Override
    public final Class getViewClass() {
        return scrollingViewClass;
    }

    @Override
    public final boolean isLeaf(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        // Returns false for every view, whatever its child count.
        return false;
    }

    @Override
    public final int classifyView(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        return 1;
    }

    @Override
    public final Point getScrollOffset(View scrollView) {
        Intrinsics.checkNotNullParameter(scrollView, "view");
        // Views that do not implement the interface fall back to the inherited offset.
        if (!(scrollView instanceof ScrollingView)) {
            return super.getScrollOffset(scrollView);
        }
        // For example, a list scrolled 120px down reports Point(0, 120); if a view's
        // implementation throws, the inherited offset is used instead of failing.
        try {
            return new Point(((ScrollingView) scrollView).computeHorizontalScrollOffset(), ((ScrollingView) scrollView).computeVerticalScrollOffset());
        } catch (Throwable th) {
            return super.getScrollOffset(scrollView);
        }
    }

}
