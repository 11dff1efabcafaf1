/*
 * Fills the cup picker layout once its binding is ready: header texts, labels, cup images, the
 * unit dropdown and the Next button. It then wires the six cup cards and the Done button. These
 * seven listeners get the same two new Ref.BooleanRef flags, so a card click is seen by the Done
 * handler when it decides whether to save, warn or close.
 */
package listeners

import android.view.View
import android.widget.ArrayAdapter
import app.binding.AbstractSummaryBinding
import app.binding.SheetBinding
import androidx.databinding.ViewDataBinding as BindingInflater
import app.util.helpers.CommonUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.CardsFragment

/**
 * A two-argument function object, with arity 2 passed to Lambda, called with the view and its
 * binding.
 */
class CupScreenInitializer(private val fragment: CardsFragment, private val sizes: Array<String>, private val sheet: SheetBinding) : Lambda<Unit>(2),
    (View, BindingInflater) -> Unit {
    override fun invoke(view: View, b: BindingInflater) {
        // The binding must be an AbstractSummaryBinding; any other type makes this cast throw
        // ClassCastException.
        val binding = b as AbstractSummaryBinding
        val headerFirst = binding.includedFirst
        val headerSecond = binding.includedSecond

        CommonUtils.setTextOrHide(headerSecond.txt, fragment.getString(R.string.next))
        CommonUtils.setTextOrHide(headerFirst.txt, fragment.getString(R.string.done))
        CommonUtils.setTextOrHide(binding.txtChooseCup, fragment.getString(R.string.choose_cup))

        CommonUtils.setBackgroundResource(binding.glassRed, R.drawable.glass_red)
        CommonUtils.setBackgroundResource(binding.glassBrownCup, R.drawable.cup_black)
        CommonUtils.setBackgroundResource(binding.glassGreen, R.drawable.glass_green)
        CommonUtils.setBackgroundResource(binding.glassOrange, R.drawable.glass_orange)
        CommonUtils.setBackgroundResource(binding.glassCustom, R.drawable.glass_brown)
        CommonUtils.setBackgroundResource(binding.glassBrownDes, R.drawable.glass_grey)

        CommonUtils.setTextOrHide(binding.txtCustoms, fragment.getString(R.string.custom))
        CommonUtils.setTextOrHide(binding.txtCustomLabel, fragment.getString(R.string.custom))

        // Focus goes to the first input, which is the field the unit dropdown converts when the
        // unit changes.
        binding.inputFirst.requestFocus()
        val adapter = ArrayAdapter(fragment.requireContext(), R.layout.text_view, sizes)
        (binding.dropdown).setAdapter(adapter)
        (binding.dropdown).setOnItemSelectedListener(SpinnerSelectListener(fragment, binding, sizes, 0))


        // Next button
        binding.includedSecond.button.setOnClickListener(ClickHandler(0, fragment, binding))

        // Both flags start false, meaning no cup has been chosen yet.
        val customEnabledRef = Ref.BooleanRef()
        val isNotCustomEnabledRef = Ref.BooleanRef()

        // Indices 0 to 5 tell each card listener which cup it stands for.
        binding.cardBrownCup.setOnClickListener(CupSizeClickListener(binding, customEnabledRef, isNotCustomEnabledRef, index = 0))
        binding.cardRed.setOnClickListener(CupSizeClickListener(binding, customEnabledRef, isNotCustomEnabledRef, index = 1))
        binding.cardGreen.setOnClickListener(CupSizeClickListener(binding, customEnabledRef, isNotCustomEnabledRef, index = 2))
        binding.cardBrownDes.setOnClickListener(CupSizeClickListener(binding, customEnabledRef, isNotCustomEnabledRef, index = 3))
        binding.cardOrange.setOnClickListener(CupSizeClickListener(binding, customEnabledRef, isNotCustomEnabledRef, index = 4))
        binding.cardCustom.setOnClickListener(CupSizeClickListener(binding, customEnabledRef, isNotCustomEnabledRef, index = 5))

        headerFirst.button.setOnClickListener(ButtonStateClickHandler(sheet, binding, customEnabledRef, fragment, isNotCustomEnabledRef, 3))
        binding.txtChooseCup.setOnClickListener(com.google.android.material.datepicker.p_2(binding, 6))
    }
}
