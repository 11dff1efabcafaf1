/*
 * onCreateView wires the week, month and year buttons to period listeners that share lazily
 * resolved colours, and the back and update-weight buttons to one click listener with codes 1 and
 * 0. onViewCreated fires the week button. observeWeights attaches an updater to the weekly data,
 * and removeWeightObservers detaches all three periods before another is drawn. saveWeight stores
 * weights in kilograms while CURRENTWEIGHTYPE keeps the display unit, which calculateAverageChange
 * and updateChart convert back to or label with.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ads2.DataBindingDialog
import app.model.WeightEntry
import app.transition.CallbackObserver
import app.util.helpers.CommonUtils
import binding.FragmentWeightGraphBinding
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import listeners.ColorAttrProvider
import listeners.WeightGraphClickListener
import listeners.WeightGraphPeriodClickListener
import listeners.WeightGraphUpdater
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import ui.adapter.StyledSpinnerAdapter
import viewmodels.ShareScreenViewModel

/**
 * The stored weights of the last week, month or year as a chart, with the average change, and a
 * sheet to enter today's weight.
 */
class WeightGraphFragment : Fragment() {
    lateinit var binding: FragmentWeightGraphBinding
    lateinit var bottomSheet: DataBindingDialog
    val viewModel: ShareScreenViewModel by activityViewModels()

    @JvmField
    var selectedRangeDays = 7

    /** The unit the weight sheet is in (its KG/LBS tab). */
    var weightUnit: String? = null

    /** The unit weights are shown in. */
    val savedWeightUnit: String
        get() = AppPrefs.getString("CURRENTWEIGHTYPE", "KG")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWeightGraphBinding.inflate(inflater, container, false)
        // Each colour is resolved on first use and then cached, and is shared by all three period
        // buttons.
        val bkgColorSelect = lazy(ColorAttrProvider(this, 0))
        val txtColorSelected = lazy(ColorAttrProvider(this, 2))
        val bkgColorUnSelect = lazy(ColorAttrProvider(this, 1))
        val txtColorUnSelect = lazy(ColorAttrProvider(this, 4))
        binding.weekButton.setOnClickListener(WeightGraphPeriodClickListener(this, bkgColorSelect, txtColorSelected, bkgColorUnSelect, txtColorUnSelect, 0))
        binding.monthButton.setOnClickListener(WeightGraphPeriodClickListener(this, bkgColorUnSelect, txtColorUnSelect, bkgColorSelect, txtColorSelected, 1))
        binding.yearButton.setOnClickListener(WeightGraphPeriodClickListener(this, bkgColorUnSelect, txtColorUnSelect, bkgColorSelect, txtColorSelected, 2))
        binding.backButton.setOnClickListener(WeightGraphClickListener(this, 1))
        binding.updateWeightButton.setOnClickListener(WeightGraphClickListener(this, 0))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping week in code shows the seven-day view when the screen opens.
        binding.weekButton.performClick()
    }

    /** The last seven days, one point a day. */
    fun observeWeights() {
        // Each call adds a new observer with fresh lists, so it is paired with
        // removeWeightObservers before a redraw.
        viewModel.weekWeights.observe(viewLifecycleOwner, CallbackObserver(6, WeightGraphUpdater(this, ArrayList(), ArrayList(), 1) as (Any?) -> Unit))
    }

    /** Stops the periods shown before drawing over this one when a saved weight loads them again. */
    fun removeWeightObservers() {
        // This removes only the observers registered with this view's lifecycle owner.
        for (weights in listOf(viewModel.weekWeights, viewModel.monthWeights, viewModel.yearWeights)) weights.removeObservers(viewLifecycleOwner)
    }

    /** Stores [weight] (in [unit]) as today's and the current weight, in kilograms. */
    fun saveWeight(weight: Double, unit: String) {
        // Prefs and the view model hold kilograms; the unit string is kept separately so values
        // can be shown back in it.
        val kilograms = CommonUtils.toKilograms(unit, weight)
        AppPrefs.putFloat("CURRENTWEIGHT", kilograms)
        AppPrefs.putString("CURRENTWEIGHTYPE", unit)
        AppPrefs.putBoolean("weightGoalBool", true)
        viewModel.addEntry(WeightEntry(CommonUtils.formatFullDateShort(Date().toString()), kilograms))
    }

    /** Average change per day between the first and the last recorded weight, in the shown unit. */
    fun calculateAverageChange(entries: List<WeightEntry>): Double {
        // Locale.ENGLISH lets English day and month names parse whatever the device language is.
        val format = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
        // Zero weights are treated as no record. The entries are ordered by parsed date, so every
        // date must match the pattern.
        val recorded = entries.filter { it.weight != 0f }.sortedBy { format.parse(it.date) }
        // One recorded weight or none gives no change.
        if (recorded.size < 2) return 0.0
        // The total change is divided by the number of gaps between recorded entries, not by
        // calendar days: 80.0, 79.5 and 79.0 kg give (79.0 − 80.0) / 2 = −0.5.
        val change = (recorded.last().weight - recorded.first().weight).toDouble() / (recorded.size - 1)
        // The change is converted only when the display unit is LBS; otherwise it stays in
        // kilograms.
        val shown = if (savedWeightUnit == "LBS") CommonUtils.kilogramsToPounds(change) else change
        return CommonUtils.formatLocalNumber(shown, requireContext())
    }

    fun resolveThemeAttribute(context: Context, attr: Int): Int = StyledSpinnerAdapter.resolveThemeColor(context, attr)

    companion object {
        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun resolveBackgroundColor(color: Lazy<*>): Int = (color.value as Number).toInt()

        @JvmStatic
        fun resolveTextColor(color: Lazy<*>): Int = (color.value as Number).toInt()

        /** Draws [values] over [labels]. */
        @JvmStatic
        fun updateChart(fragment: WeightGraphFragment, labels: List<String>, values: List<Float>) {
            val color = fragment.resolveThemeAttribute(fragment.requireContext(), R.attr.ciconcolor)
            // The colour is masked to RGB as in the step chart. The series is named after the
            // display unit, so the legend reads KG or LBS.
            val model = AAChartModel()
                .chartType(AAChartType.Column)
                .categories(labels.toTypedArray())
                .series(
                    arrayOf(
                        AASeriesElement()
                            .color(String.format("#%06X", 0xFFFFFF and color))
                            .name(fragment.savedWeightUnit)
                            .data(values.toTypedArray<Any>())
                    )
                )
            // Each call redraws the chart from the new model.
            fragment.binding.chart.aa_drawChartWithChartModel(model)
        }
    }
}
