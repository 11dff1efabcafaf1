/*
 * Draws a column chart of time, kcal or distance derived from step samples. The metric comes from
 * the "key" argument: 0 is time, 1 is kcal, and any other value gets distance labels and colours.
 * The month, week and year tabs restyle themselves and pass their index to
 * ShareScreenViewModel.trigger. The observed chartData map of label to samples is reduced per
 * bucket through calculateTotal, then fed to drawChart and updateSummary. Back presses, whether
 * from the system or the header icon, navigate to the dashboard through a callback that is removed
 * on pause and added again on resume. The host activity must be a DashboardScreen.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolStyleType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ChartCardBinding as FragmentExerciseGraphBinding
import listeners.BottomNavVisibilityObserver
import app.model.ChartSample
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen
import app.ads2.AnalyticsHolder
import app.util.helpers.CommonUtils
import viewmodels.ShareScreenViewModel

@AndroidEntryPoint
class ExerciseChartFragment : Fragment() {

    private lateinit var binding: FragmentExerciseGraphBinding
    private var graphType = 0
    private val viewModel: ShareScreenViewModel by viewModels()
    private var hostActivity: FragmentActivity? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check accepts any BottomNavVisibilityObserver, but the cast then requires a
        // DashboardScreen. A host that only implements the interface would fail at the cast
        // instead of at the RuntimeException.
        if (context is BottomNavVisibilityObserver) {
            (context as DashboardScreen).updateBottomNav(true)
        } else {
            throw RuntimeException("$context must implement BottomNavVisibilityObserver")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentExerciseGraphBinding.inflate(inflater, container, false)


        // With no arguments, or no "key" entry, graphType stays 0 and the screen shows time.
        graphType = arguments?.getInt("key") ?: DEFAULT_TYPE
        hostActivity = requireActivity()
        binding.icon.setOnClickListener {
            // The icon goes through the dispatcher rather than navigating itself, so it reaches
            // onBackPressedCallback and lands on the same dashboard route as the system back
            // button.
            hostActivity?.onBackPressedDispatcher?.onBackPressed()
        }

        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(
                    R.id.action_exerciseChartFragment_to_dashboardFragment,
                    null
                )
            }
        }

        if (isAdded) {
            // The callback is tied to viewLifecycleOwner, so the dispatcher drops it when the view
            // is destroyed.
            hostActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
        var title = 0
        // Only 0 and 1 are matched explicitly; 2 and every other value share the distance title
        // and event.
        when (graphType) {
            0 -> {
                title = R.string.time
                AnalyticsHolder.analytics.logEvent("time_graph_screen", null)
            }

            1 -> {
                title = R.string.kcal
                AnalyticsHolder.analytics.logEvent("calories_graph_screen", null)
            }

            else -> {
                title = R.string.distance
                AnalyticsHolder.analytics.logEvent("distance_graph_screen", null)
            }
        }
        binding.subtitle.text = getString(title)
        // The month tab starts in the active colours and week and year in the inactive ones.
        // Clicks restyle the tabs to match the selection.
        val tabBackgroundColor = requireContext().getThemeColor(R.attr.white_on_both)
        val tabTxtColor = requireContext().getThemeColor(R.attr.ciconcolor)
        val tabInActiveColor =
            ContextCompat.getColor(requireContext(), R.color.black_262529)
        val tabTextColor = requireContext().getThemeColor(R.attr.white_on_both)
        binding.monthButton.apply {
            backgroundTintList = ColorStateList.valueOf(tabBackgroundColor)
            setTextColor(tabTxtColor)
        }
        binding.weekButton.apply {
            backgroundTintList = ColorStateList.valueOf(tabInActiveColor)
            setTextColor(tabTextColor)
        }
        binding.yearButton.apply {
            backgroundTintList = ColorStateList.valueOf(tabInActiveColor)
            setTextColor(tabTextColor)
        }
        // The tab indices follow the list order in styleTabs: month 0, week 1, year 2. The same
        // index is passed to trigger.
        binding.monthButton.setOnClickListener {
            styleTabs(0, tabBackgroundColor, tabTxtColor, tabInActiveColor, tabTextColor)
            viewModel.trigger(0)
        }
        binding.weekButton.setOnClickListener {
            styleTabs(1, tabBackgroundColor, tabTxtColor, tabInActiveColor, tabTextColor)
            viewModel.trigger(1)
        }
        binding.yearButton.setOnClickListener {
            styleTabs(2, tabBackgroundColor, tabTxtColor, tabInActiveColor, tabTextColor)
            viewModel.trigger(2)
        }
        (activity as DashboardScreen).updateAdVisibility()
        viewModel.chartData.observe(viewLifecycleOwner) { groupedSamples ->
            val xValues = ArrayList(groupedSamples.keys)
            // Each x label is paired with the total of its samples by the map's iteration order.
            // The first and last keys therefore become the summary's date range.
            val yValues = ArrayList(groupedSamples.values.map { calculateTotal(it) })
            if (xValues.isNotEmpty() && yValues.isNotEmpty()) {
                val count = xValues.size
                // A wider bar needs larger rounding. For example, 7 buckets get 24f, 12 buckets
                // get 16f and 30 buckets get 12f.
                val adjustedCorner = when {
                    count < 8 -> 24f
                    count in 8..16 -> 16f
                    else -> 12f
                }
                drawChart(xValues, yValues, adjustedCorner)
                updateSummary(yValues, xValues.first(), xValues.last(), count)
            }
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Removing the callback while paused keeps this fragment from intercepting back presses
        // meant for whatever is in front of it.
        onBackPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        // The remove before addCallback keeps the callback registered only once when onResume runs
        // repeatedly.
        onBackPressedCallback.remove()
        hostActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Only the selected index gets the active background and text colours; the other two tabs get
     * the inactive pair.
     */
    private fun styleTabs(selected: Int, activeBg: Int, activeText: Int, inactiveBg: Int, inactiveText: Int) {
        listOf(binding.monthButton, binding.weekButton, binding.yearButton).forEachIndexed { index, button ->
            button.backgroundTintList = ColorStateList.valueOf(if (index == selected) activeBg else inactiveBg)
            button.setTextColor(if (index == selected) activeText else inactiveText)
        }
    }

    // The steps of the samples as kilometres, with the distance factor of calculateTotal
    fun calculateDistanceKilometers(samples: List<ChartSample>): Double = samples.sumOf { it.steps } * 0.00043

    // Converts the summed steps into the unit of the selected graph
    private fun calculateTotal(samples: List<ChartSample>): Double {
        var totalSteps = 0
        for (sample in samples) {
            totalSteps += sample.steps
        }
        // Worked example for 10,000 steps: type 0 gives 1.67 hours (600 ms a step), type 1 gives
        // 414 kcal and type 2 gives 4.3 km. Any other type returns raw steps.
        return when (graphType) {
            0 -> totalSteps * 600.0 / 3600000
            1 -> totalSteps * 0.0414
            2 -> totalSteps * 0.00043
            else -> totalSteps.toDouble()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSummary(data: ArrayList<Double>, from: String, to: String, totalEntries: Int) {
        // This is only reached with a non-empty map, so totalEntries is at least 1. For buckets
        // 2.0, 3.0 and 7.0, averageText shows the sum 12.0 and valueText shows the mean 4.0.
        val otherAverage = data.sum() / totalEntries
        val dateRange = "$from - $to"
        binding.stepsLabel.text = dateRange
        binding.averageText.text = formatValue(data.sum())
        binding.valueText.text = formatValue(otherAverage)

        // highest
        val highest = data.maxOrNull() ?: 0.0

        when (graphType) {
            0 -> binding.highestText.text = resources.getString(R.string.highest_time_records, highest)
            1 -> binding.highestText.text = resources.getString(R.string.highest_kcal_records, highest)
            else -> binding.highestText.text = resources.getString(R.string.highest_distance_records, highest)
        }
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_3156)
        icon?.setTint(
            when (graphType) {
                0 -> ContextCompat.getColor(requireContext(), R.color.time_color)
                1 -> ContextCompat.getColor(requireContext(), R.color.kcal_color)
                else -> ContextCompat.getColor(requireContext(), R.color.distance_color)
            }
        )
        binding.highestText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }


    /**
     * The unit suffix follows the same three-way split as the title: " Hrs", " Kcal" or " Km".
     */
    private fun formatValue(value: Double): String {
        val type = when (graphType) {
            0 -> " Hrs"
            1 -> " Kcal"
            else -> " Km"
        }
        return "${CommonUtils.formatLocalNumber(value, requireContext())}$type"
    }


    /**
     * The attribute is resolved with reference following on, and typedValue.data is returned as
     * the colour int.
     */
    private fun Context.getThemeColor(@AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }


    /**
     * The time values become the x categories and dataList the bar heights, in the same order.
     * Only the top corners are rounded, by corner, and the y axis starts at 0.
     */
    fun drawChart(time: ArrayList<String>, dataList: ArrayList<Double>, corner: Float) {
        val color = when (graphType) {
            // The bar colour, like the title and icon tint, depends only on graphType.
            0 -> "#50D7FF"
            1 -> "#FC8B40"
            else -> "#FFEB41"
        }
        val aaChartModel1 = AAChartModel()
            .chartType(AAChartType.Column)
            .gradientColorEnable(true)
            .dataLabelsEnabled(false)
            .yAxisTitle("")
            .markerSymbolStyle(AAChartSymbolStyleType.BorderBlank)
            .backgroundColor(ContextCompat.getColor(requireContext(), R.color.light_black_353438))
            .categories(time.toTypedArray())
            .series(
                arrayOf(
                    AASeriesElement()
                        .color(color)
                        .name(
                            when (graphType) {
                                0 -> "Hrs"
                                1 -> "Kcal"
                                else -> "Kms"
                            }
                        )
                        .showInLegend(false)
                        .allowPointSelect(true)
                        .borderRadiusTopLeft(corner)
                        .borderRadiusTopRight(corner)
                        .borderRadiusBottomLeft(0f)
                        .borderRadiusBottomRight(0f)
                        .data(dataList.toTypedArray<Any>())
                )
            )
            .animationType(AAChartAnimationType.EaseInOutSine)
            .animationDuration(1000)
            .yAxisGridLineWidth(0f)
            .yAxisMin(0f)

        // Each call redraws the whole chart with a fresh model, so switching tabs replaces the
        // previous series rather than adding to it.
        binding.chart.aa_drawChartWithChartModel(aaChartModel1)
    }

    companion object {
        private const val DEFAULT_TYPE = 0

    }
}
