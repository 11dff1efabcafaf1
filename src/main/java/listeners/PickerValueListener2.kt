/*
 * Keeps two shared IntRefs in step with a pair of number pickers that split one value into whole
 * and decimal parts. The argument order of the public constructor picks which picker the listener
 * serves.
 */
package listeners

import android.widget.NumberPicker
import app.binding.AbstractPickerBinding
import kotlin.jvm.internal.Ref

class PickerValueListener2 private constructor(
    private val mode: Int,
    private val nonDec: Ref.IntRef,
    private val dec: Ref.IntRef,
    private val binding: AbstractPickerBinding
) : NumberPicker.OnValueChangeListener {

    constructor(nonDec: Ref.IntRef, dec: Ref.IntRef, binding: AbstractPickerBinding) : this(
        0,
        nonDec,
        dec,
        binding
    )

    constructor(nonDec: Ref.IntRef, binding: AbstractPickerBinding, dec: Ref.IntRef) : this(
        1,
        nonDec,
        dec,
        binding
    )

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        when (mode) {
            // Mode 0 belongs on pickerNumberOne: moving it to 72 while pickerNumberTwo shows 5
            // stores 72 and 5. Mode 1 mirrors this for pickerNumberTwo.
            0 -> {
                nonDec.element = newVal // Update the non-decimal part
                dec.element = binding.pickerNumberTwo.value // Update the decimal part
            }

            else -> {
                nonDec.element = binding.pickerNumberOne.value // Update the non-decimal part
                dec.element = newVal // Update the decimal part
            }
        }
    }

}
