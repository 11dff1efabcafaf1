package app.service

import android.util.TypedValue
import android.view.View
import kotlin.jvm.internal.Lambda
import stepup.walkingapp.pedometer.steptracker.R
import ui.adapter.DayProgressViewHolder

/**
 * Resolves the day row's theme colour (`ciconcolor`). Moved out of the merged PlaybackTask (its
 * tag 9), whose other tags are library internals that cannot compile.
 */
class DayIconColorTask(
    val first: Any?, // First captured argument
    val second: Any? // Second captured argument
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val holder = first as DayProgressViewHolder
        val view = second as View

        // Resolve "ciconcolor" theme attribute
        val typedValue = TypedValue()
        // With resolveRefs true, references are followed to the final value. If the theme
        // lacks the attribute, data stays 0.
        view.context.theme.resolveAttribute(R.attr.ciconcolor, typedValue, true)
        return typedValue.data // Return color data
    }
}
