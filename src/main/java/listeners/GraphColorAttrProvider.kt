/*
 * Resolves one theme color attribute, chosen by mode, through the graph fragment. As a () -> Int
 * it can serve as a lazy initializer, so the color is looked up on first read.
 */
package listeners

import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.StepGraphFragment

class GraphColorAttrProvider(
    private val fragment: StepGraphFragment,
    private val mode: Int
) : () -> Int {
    override fun invoke(): Int =
        when (mode) {
            // requireContext throws if the fragment is not attached when this is invoked.
            0 -> fragment.resolveThemeColor(fragment.requireContext(), R.attr.gra_end_color)
            1 -> fragment.resolveThemeColor(fragment.requireContext(), R.attr.graph_btn_background)
            2 -> fragment.resolveThemeColor(fragment.requireContext(), R.attr.black_1A1A1C)
            3 -> fragment.resolveThemeColor(fragment.requireContext(), R.attr.ciconcolor)
            4 -> fragment.resolveThemeColor(fragment.requireContext(), R.attr.graph_btn_un_selected_text)
            else -> fragment.resolveThemeColor(fragment.requireContext(), R.attr.ciconcolor)
        }
}
