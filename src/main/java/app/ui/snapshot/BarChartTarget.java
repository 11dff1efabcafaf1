/*
 * Uses BarLineChartBaseHandler for the charting library's BarChart, found by name;
 * HorizontalBarChartTarget extends it for the horizontal variant.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public class BarChartTarget extends BarLineChartBaseHandler {

    // Library Dependency: MPAndroidChart

    public final Class barChartClass2 = WireframeUtils.classForName("com.github.mikephil.charting.charts.BarChart");

    @Override
    public Class getViewClass() {
        return barChartClass2;
    }
}
