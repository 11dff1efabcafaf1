/*
 * Acts as a no-argument function that picks one theme color attribute by `mode` and resolves it
 * through the fragment's resolveThemeAttribute, returning Int? so callers must handle null.
 */
package listeners

import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightGraphFragment

class ColorAttrProvider(
    private val fragment: WeightGraphFragment, private val mode: Int
) : () -> Int? {

    override fun invoke(): Int? {
        // Mode 3 and any unknown mode resolve the same ciconcolor attribute; requireContext throws
        // if the fragment is not attached when this is invoked.
        return when (mode) {
            0 -> fragment.resolveThemeAttribute(fragment.requireContext(), R.attr.gra_end_color)
            1 -> fragment.resolveThemeAttribute(fragment.requireContext(), R.attr.graph_btn_background)
            2 -> fragment.resolveThemeAttribute(fragment.requireContext(), R.attr.black_1A1A1C)
            3 -> fragment.resolveThemeAttribute(fragment.requireContext(), R.attr.ciconcolor)
            4 -> fragment.resolveThemeAttribute(fragment.requireContext(), R.attr.graph_btn_un_selected_text)
            else -> fragment.resolveThemeAttribute(fragment.requireContext(), R.attr.ciconcolor)

        }
    }

}
