/*
 * Base handling for chart views: it matches the common chart view class, looked up by name, and
 * classifies each such view with a constant, whatever its content.
 */
package app.ui.snapshot;

import android.view.View;

import app.util2.WireframeUtils;
import kotlin.jvm.internal.Intrinsics;

public class ChartViewHandler extends SimpleTargetBase {

    public final Class chartViewClass = WireframeUtils.classForName("com.patrykandpatrick.vico.views.common.ChartView");

    @Override
    public Class getViewClass() {
        return chartViewClass;
    }

    @Override
    public int classifyView(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        // Constant 2 for every view; CartesianChartViewHandler keeps the same value.
        return 2;
    }
}
