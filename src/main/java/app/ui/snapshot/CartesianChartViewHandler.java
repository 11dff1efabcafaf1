/*
 * Narrows chart view handling to the cartesian chart view class, which is looked up by name, and
 * makes its classification final.
 */
package app.ui.snapshot;

import android.view.View;

import app.util2.WireframeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CartesianChartViewHandler extends ChartViewHandler {

    public final Class cartesianChartViewClass = WireframeUtils.classForName("com.patrykandpatrick.vico.views.cartesian.CartesianChartView");

    @Override
    public final Class getViewClass() {
        return cartesianChartViewClass;
    }

    @Override
    public final int classifyView(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        // Returns 2 for every view, the same value the parent gives, so this override only makes
        // the result final.
        return 2;
    }

}
