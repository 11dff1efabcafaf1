/*
 * Copies each new NumberPicker value into a shared Ref.IntRef, so whoever holds the same ref reads
 * the latest selection. Every mode stores newVal.
 */
package listeners

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

class PickerValueListener(private val valueRef: Ref.IntRef, private val mode: Int) :
    NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when(mode) {

            0 -> {
                valueRef.element = newVal
            }

            else -> {
                valueRef.element = newVal
            }
        }
    }
}
