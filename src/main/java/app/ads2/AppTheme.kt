package app.ads2

import stepup.walkingapp.pedometer.steptracker.R

/**
 * The colour themes the settings offer, each with its style resource (the value saved as
 * "current_theme").
 */
enum class AppTheme(val styleRes: Int) {
    LIGHT1(R.style.Theme_Light1),
    LIGHT2(R.style.Theme_Light2),
    LIGHT3(R.style.Theme_Light3),
    LIGHT4(R.style.Theme_Light4),
    LIGHT5(R.style.Theme_Light5)
}
