/*
 * Inherits all BarChartTarget handling but reports HorizontalBarChart as its class; the inherited
 * BarChart field is still resolved but no longer returned.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class HorizontalBarChartTarget extends BarChartTarget {

    // Library Dependency: MPAndroidChart

    public final Class horizontalBarChartClass = WireframeUtils.classForName("com.github.mikephil.charting.charts.HorizontalBarChart");

    @Override
    public final Class getViewClass() {
        return horizontalBarChartClass;
    }
}
