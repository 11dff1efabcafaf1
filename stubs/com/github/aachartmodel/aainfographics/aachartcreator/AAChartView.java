// Stand-in for AAChartCore-Kotlin's AAChartView (the chart library is not served): the chart view
// the graph layouts hold. It draws the first series of the model it is given as plain columns.
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AAChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAChartModel model;

    public AAChartView(Context context) { super(context); }

    public AAChartView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Stores the model and redraws; AAChartCore renders it as Highcharts inside a WebView.
     */
    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        model = chartModel;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null) return;
        if (model.backgroundColor instanceof Integer) canvas.drawColor((Integer) model.backgroundColor);
        if (model.series == null || model.series.length == 0) return;
        // Only the first series is drawn, as columns scaled to its maximum; categories, axis
        // options and animation are ignored.
        AASeriesElement series = (AASeriesElement) model.series[0];
        if (series.data == null || series.data.length == 0) return;
        double max = 0;
        for (Object value : series.data) max = Math.max(max, ((Number) value).doubleValue());
        paint.setColor(series.color instanceof String ? Color.parseColor((String) series.color) : Color.GRAY);
        float slot = (float) getWidth() / series.data.length;
        float radius = series.borderRadiusTopLeft;
        for (int i = 0; i < series.data.length; i++) {
            double value = ((Number) series.data[i]).doubleValue();
            float top = max == 0 ? getHeight() : (float) (getHeight() * (1 - value / max));
            RectF column = new RectF(i * slot + slot / 4, top, (i + 1) * slot - slot / 4, getHeight());
            canvas.drawRoundRect(column, radius, radius, paint);
            canvas.drawRect(column.left, Math.min(column.bottom, top + radius), column.right, column.bottom, paint);
        }
    }
}
