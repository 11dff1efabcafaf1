/*
 * Targets the bar and line chart base view class with the inherited chart touch handling;
 * getViewClass is not final, so subclasses may retarget it.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public class BarLineChartBaseHandler extends BarChartTouchTarget {
    public final Class barLineChartBaseClass = WireframeUtils.classForName("com.github.mikephil.charting.charts.BarLineChartBase");

    @Override
    public Class getViewClass() {
        return barLineChartBaseClass;
    }

}
