/*
 * Supplies a theme color to StyledSpinnerAdapter's lazy properties: kinds 0 and 1 resolve
 * ciconcolor, and any other kind resolves black_1A1A1C, against the activity's theme.
 */
package ui.adapter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda
import stepup.walkingapp.pedometer.steptracker.R

class AttrColorSupplier(
    val owner: StyledSpinnerAdapter,
    activity: FragmentActivity,
    val kind: Int
) : Lambda<Int>(0), () -> Int {
    /**
     * The activity is kept as a Context because resolveThemeColor reads its theme.
     */
    val host: Context = activity

    fun computeColor(): Int {
        return when (kind) {
            0 -> StyledSpinnerAdapter.resolveThemeColor(host, R.attr.ciconcolor)
            1 -> StyledSpinnerAdapter.resolveThemeColor(host, R.attr.ciconcolor)
            else -> StyledSpinnerAdapter.resolveThemeColor(host, R.attr.black_1A1A1C)
        }
    }

    override fun invoke(): Int = computeColor()
}
