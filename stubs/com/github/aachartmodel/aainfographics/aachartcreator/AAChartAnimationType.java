// Stand-in for AAChartCore-Kotlin's AAChartAnimationType: the animations the app asks for.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartAnimationType { EaseInOutSine }
