/*
 * Gives the second-generation view pager default view behaviour, with its class looked up by name
 * when each handler is built.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public final class ViewPager2Handler extends ViewBehavior {

    public final Class viewPager2Class = WireframeUtils.classForName("androidx.viewpager2.widget.ViewPager2");

    @Override
    public final Class getViewClass() {
        return viewPager2Class;
    }

}
