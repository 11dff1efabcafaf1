// Stand-in for AAChartCore-Kotlin's AAChartSymbolStyleType: the marker styles the app asks for.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartSymbolStyleType { BorderBlank }
