/*
 * Uses the base wireframe mapper for the platform month view, whose class is found by name at
 * runtime.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;
import app.wireframe.mapper.WireframeMapper;

public final class SimpleMonthViewHandler extends WireframeMapper {

    public final Class simpleMonthViewClass = WireframeUtils.classForName("android.widget.SimpleMonthView");

    @Override
    public final Class getViewClass() {
        return simpleMonthViewClass;
    }

}
