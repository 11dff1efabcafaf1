/*
 * Copies NumberPicker changes into the shared whole-part and tenth IntRefs that
 * WeightDialogClickListener reads on click, and vibrates on each change.
 */
package listeners

import android.widget.NumberPicker
import app.binding.AbstractPickerBinding
import app.util.helpers.CommonUtils
import kotlin.jvm.internal.Ref
import stepup.walkingapp.pedometer.steptracker.ui.fragments.CardsFragment

class WeightPickerListener(
    private val nonDecRef: Ref.IntRef, private val binding: AbstractPickerBinding, private val decRef: Ref.IntRef,
    private val fragment: CardsFragment, private val mode: Int
) : NumberPicker.OnValueChangeListener {

    /**
     * Takes the refs first and the binding third, then forwards them in the primary constructor's
     * order.
     */
    constructor(
        nonDecRef: Ref.IntRef, decRef: Ref.IntRef, binding: AbstractPickerBinding,
        fragment: CardsFragment, mode: Int
    ) : this(nonDecRef, binding, decRef, fragment, mode)

    /**
     * The changed picker's `new` value is paired with the other picker's current value, so both
     * refs always describe the number on screen; in mode 1 with pickerNumberOne at 72 and new 5,
     * the refs hold 72 and 5.
     */
    override fun onValueChange(picker: NumberPicker?, old: Int, new: Int) {
        // Modes 0, 2 and 4 take `new` as the whole part and read the tenth from pickerNumberTwo.
        // Every other mode takes `new` as the tenth digit.
        when (mode) {
            0, 2, 4 -> {
                nonDecRef.element = new
                decRef.element = binding.pickerNumberTwo.value
            }

            else -> {
                nonDecRef.element = binding.pickerNumberOne.value
                decRef.element = new
            }
        }
        CommonUtils.vibrate(fragment.requireContext())
    }

}
