/*
 * Default view behaviour for the platform's internal view pager, with the scroll offset read
 * directly from the view's scroll position.
 */
package app.ui.snapshot;

import android.graphics.Point;
import android.view.View;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;
import kotlin.jvm.internal.Intrinsics;

public class ViewPagerHandler extends ViewBehavior {

    public final Class viewPagerClass = WireframeUtils.classForName("com.android.internal.widget.ViewPager");

    @Override
    public Class getViewClass() {
        return viewPagerClass;
    }

    @Override
    public final Point getScrollOffset(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getScrollOffset is final, so subclasses keep this raw scroll reading even when they
        // change getViewClass.
        return new Point(view.getScrollX(), view.getScrollY());
    }
}
