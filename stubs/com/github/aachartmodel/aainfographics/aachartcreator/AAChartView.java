// Stand-in for AAChartCore-Kotlin's AAChartView (the chart library is not served): the chart view
// the graph layouts hold.
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AAChartView extends View {
    public AAChartView(Context context) { super(context); }

    public AAChartView(Context context, AttributeSet attrs) { super(context, attrs); }
}
