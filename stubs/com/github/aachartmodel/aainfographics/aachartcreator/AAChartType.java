// Stand-in for AAChartCore-Kotlin's AAChartType: the chart types the app asks for.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType { Column }
