/*
 * Reports a horizontal scroll view's scroll position as its scroll offset, read straight from the
 * view's scrollX and scrollY.
 */
package app.ui.snapshot;

import android.graphics.Point;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.wireframe.mapper.ViewBehavior;
import kotlin.jvm.internal.Intrinsics;

public class HorizontalScrollViewHandler extends ViewBehavior {

    @Override
    public Class getViewClass() {
        return HorizontalScrollView.class;
    }

    @Override
    public final Point getScrollOffset(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Values are in pixels; for example, a view scrolled 300px to the right gives Point(300,
        // 0).
        return new Point(view.getScrollX(), view.getScrollY());
    }


}
