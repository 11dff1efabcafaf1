/*
 * Saves the weight assembled from two shared IntRefs in the fragment's unit, then dismisses the
 * fragment's bottom sheet.
 */
package listeners

import android.view.View
import kotlin.jvm.internal.Ref
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightGraphFragment

class WeightStepClickListener(
    private val nonDec: Ref.IntRef,
    private val dec: Ref.IntRef,
    private val fragment: WeightGraphFragment,
    private val stepSize: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // The parts are joined as text, so 72 and 5 give 72.5. A zero result saves stepSize - 1.0
        // instead, and a null weightUnit saves nothing but still dismisses the sheet.
        if ("${nonDec.element}.${dec.element}".toDouble() == 0.0) {
            fragment.weightUnit?.let {
                fragment.saveWeight(stepSize - 1.0, it)
            }
        } else {
            fragment.weightUnit?.let {
                fragment.saveWeight("${nonDec.element}.${dec.element}".toDouble(), it)
            }
        }

        val bottomSheet = fragment.bottomSheet
        bottomSheet.dismiss()
    }
}
