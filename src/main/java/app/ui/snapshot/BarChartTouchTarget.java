/*
 * Gives the same BarChart class a plain ViewBehavior whose classification never varies.
 */
package app.ui.snapshot;

import android.view.View;

import app.util2.WireframeUtils;
import app.wireframe.mapper.ViewBehavior;

public class BarChartTouchTarget extends ViewBehavior {

    // Library Dependency: MPAndroidChart

    public final Class barChartClass = WireframeUtils.classForName("com.github.mikephil.charting.charts.BarChart");

    @Override
    public Class getViewClass() {
        return barChartClass;
    }

    @Override
    public final int classifyView(View view) {
        oa.o0_2.n(view, "view");
        // Returns 2 for every view regardless of its state; the method is final, so subclasses
        // keep this value.
        return 2;
    }
}
