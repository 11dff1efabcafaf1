// Stand-in for AAChartCore-Kotlin's AASeriesElement: one data series of a chart.
package com.github.aachartmodel.aainfographics.aachartcreator;

/**
 * Keeps only the series options the app sets; the library's element has more, such as type and
 * lineWidth.
 */
public class AASeriesElement {
    public Object color;
    public String name;
    public Boolean showInLegend;
    public Boolean allowPointSelect;
    public float borderRadiusTopLeft;
    public float borderRadiusTopRight;
    public float borderRadiusBottomLeft;
    public float borderRadiusBottomRight;
    public Object[] data;

    public AASeriesElement color(Object value) { color = value; return this; }
    public AASeriesElement name(String value) { name = value; return this; }
    public AASeriesElement showInLegend(Boolean value) { showInLegend = value; return this; }
    public AASeriesElement allowPointSelect(Boolean value) { allowPointSelect = value; return this; }
    public AASeriesElement borderRadiusTopLeft(Float value) { borderRadiusTopLeft = value; return this; }
    public AASeriesElement borderRadiusTopRight(Float value) { borderRadiusTopRight = value; return this; }
    public AASeriesElement borderRadiusBottomLeft(Float value) { borderRadiusBottomLeft = value; return this; }
    public AASeriesElement borderRadiusBottomRight(Float value) { borderRadiusBottomRight = value; return this; }
    public AASeriesElement data(Object[] value) { data = value; return this; }
}
