// Stand-in for AAChartCore-Kotlin's AAChartModel: the chart options the app sets, kept for AAChartView.
package com.github.aachartmodel.aainfographics.aachartcreator;

/**
 * Keeps only the options the app sets; AAChartCore-Kotlin's model has many more, such as title and
 * subtitle.
 */
public class AAChartModel {
    public AAChartType chartType;
    public Boolean gradientColorEnable;
    public Boolean dataLabelsEnabled;
    public String yAxisTitle;
    public AAChartSymbolStyleType markerSymbolStyle;
    public Object backgroundColor;
    public String[] categories;
    public Object[] series;
    public AAChartAnimationType animationType;
    public Integer animationDuration;
    public Float yAxisGridLineWidth;
    public Float yAxisMin;

    public AAChartModel chartType(AAChartType value) { chartType = value; return this; }
    public AAChartModel gradientColorEnable(Boolean value) { gradientColorEnable = value; return this; }
    public AAChartModel dataLabelsEnabled(Boolean value) { dataLabelsEnabled = value; return this; }
    public AAChartModel yAxisTitle(String value) { yAxisTitle = value; return this; }
    public AAChartModel markerSymbolStyle(AAChartSymbolStyleType value) { markerSymbolStyle = value; return this; }
    public AAChartModel backgroundColor(Object value) { backgroundColor = value; return this; }
    public AAChartModel categories(String[] value) { categories = value; return this; }
    public AAChartModel series(Object[] value) { series = value; return this; }
    public AAChartModel animationType(AAChartAnimationType value) { animationType = value; return this; }
    public AAChartModel animationDuration(Integer value) { animationDuration = value; return this; }
    public AAChartModel yAxisGridLineWidth(Float value) { yAxisGridLineWidth = value; return this; }
    public AAChartModel yAxisMin(Float value) { yAxisMin = value; return this; }
}
