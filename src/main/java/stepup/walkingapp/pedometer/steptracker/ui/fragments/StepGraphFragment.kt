/*
 * onCreateView inflates the binding and wires the week, month and year buttons, the back button
 * and the three summary tiles to handlers, and backs the history list with the shared historyList.
 * onViewCreated fires the week button so the week chart is drawn first, and rebuilds historyList
 * on every emission of the seven-day history. showWeekGraph and clearCharts attach and detach
 * chart observers around a period switch. The companion helpers write the totals and the chart
 * into the binding, so they need a view that has been created.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ExerciseTrackerBinding2
import app.model.ChartEntry
import app.model.ChartSample
import app.model.HistoryItem
import app.util.helpers.CommonUtils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import listeners.ButtonStateClickHandler
import listeners.ChartDataHandler
import listeners.GraphColorAttrProvider
import listeners.StepGraphClickHandler
import listeners.StepHistoryCollector
import stepup.walkingapp.pedometer.steptracker.R
import ui.adapter.MixedItemAdapter
import ui.adapter.StyledSpinnerAdapter
import viewmodels.ShareScreenViewModel
import java.io.Serializable

/**
 * Step totals of the last week, month or year as a column chart with total, average and highest,
 * and the day-by-day history of the last week.
 */
class StepGraphFragment : Fragment() {
    lateinit var stepCounterGraphBinding: ExerciseTrackerBinding2
    /**
     * Scoped to the activity, so this model is the same instance other fragments of that activity
     * get.
     */
    val viewModel: ShareScreenViewModel by activityViewModels()
    /**
     * The adapter holds this exact list, so it is filled in place rather than replaced.
     */
    val historyList = ArrayList<HistoryItem>()
    /**
     * Kept so clearCharts can remove this one observer from the seven-day data without touching
     * the history observer set up in onViewCreated.
     */
    private var weekObserver: Observer<List<ChartEntry>?>? = null

    // After the interstitial closes the graph is left as the back button would.
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        findNavController().popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        stepCounterGraphBinding = ExerciseTrackerBinding2.inflate(inflater, container, false)
        // The handler takes the colours as Serializable; Kotlin's lazy values are.
        val selectedBackground = lazy(GraphColorAttrProvider(this, 0)) as Serializable
        val selectedText = lazy(GraphColorAttrProvider(this, 2)) as Serializable
        val unselectedBackground = lazy(GraphColorAttrProvider(this, 1)) as Serializable
        val unselectedText = lazy(GraphColorAttrProvider(this, 4)) as Serializable
        stepCounterGraphBinding.apply {
            // Week passes the selected colours first, while month and year pass the unselected
            // ones first; the three calls differ otherwise only in the last argument, 0, 1 or 2.
            weekButton.setOnClickListener(ButtonStateClickHandler(this@StepGraphFragment, selectedBackground, selectedText, unselectedBackground, unselectedText, 0))
            monthButton.setOnClickListener(ButtonStateClickHandler(this@StepGraphFragment, unselectedBackground, unselectedText, selectedBackground, selectedText, 1))
            yearButton.setOnClickListener(ButtonStateClickHandler(this@StepGraphFragment, unselectedBackground, unselectedText, selectedBackground, selectedText, 2))
            // Back uses 0 and the time, kcal and km tiles use 1, 2 and 3.
            backButton.setOnClickListener(StepGraphClickHandler(this@StepGraphFragment, 0))
            timeGraph.setOnClickListener(StepGraphClickHandler(this@StepGraphFragment, 1))
            kcalGraph.setOnClickListener(StepGraphClickHandler(this@StepGraphFragment, 2))
            kmGraph.setOnClickListener(StepGraphClickHandler(this@StepGraphFragment, 3))
            historyRecycler.layoutManager = LinearLayoutManager(requireContext())
            historyRecycler.adapter = MixedItemAdapter(0, historyList)
        }
        return stepCounterGraphBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A programmatic tap runs the week handler exactly as a user tap would, so the screen
        // opens on the week view.
        stepCounterGraphBinding.weekButton.performClick()
        viewModel.history(7).observe(viewLifecycleOwner) { days ->
            historyList.clear()
            // One collector per day offset 0 to 6, each given fresh lists and the whole list of
            // days.
            for (daysAgo in 0 until 7) {
                StepHistoryCollector(daysAgo, ArrayList(), ArrayList(), this)(days)
            }
        }
    }

    /** The last seven days, one column a day. */
    fun showWeekGraph() {
        // A new handler with fresh lists is made on every call, and its observer is stored for
        // clearCharts.
        weekObserver = Observer(ChartDataHandler(1, ArrayList(), ArrayList(), this))
        viewModel.history(7).observe(viewLifecycleOwner, weekObserver!!)
    }

    /** Drops the week, month and year chart observers, so only the view chosen next redraws. */
    fun clearCharts() {
        weekObserver?.let { viewModel.history(7).removeObserver(it) }
        // Month and year drop every observer registered with this view's lifecycle owner.
        viewModel.monthHistory.removeObservers(viewLifecycleOwner)
        viewModel.yearHistory.removeObservers(viewLifecycleOwner)
    }

    /** Opens the exercise chart: 0 time, 1 kcal, 2 distance. */
    fun openExerciseGraph(type: Int) {
        // The chart type travels under the bundle key "key".
        findNavController().navigate(R.id.exerciseChartFragment, bundleOf("key" to type))
    }

    fun resolveThemeColor(context: Context, attr: Int): Int = StyledSpinnerAdapter.resolveThemeColor(context, attr)

    /**
     * An empty list sums to 0.
     */
    fun sumSteps(samples: List<ChartSample>): Int = samples.sumOf { it.steps }

    companion object {
        /**
         * Lets the handlers reach the instance method through the companion.
         */
        fun sumSteps(fragment: StepGraphFragment, samples: List<ChartSample>): Int = fragment.sumSteps(samples)

        /** Date range, total, daily average over [days], highest day, and the total as time, kcal and km. */
        fun bindStepStats(fragment: StepGraphFragment, steps: List<Int>, from: String, to: String, days: Int) {
            val total = steps.sum()
            fragment.stepCounterGraphBinding.apply {
                dateText.text = "$from - $to"
                totalStepsText.text = total.toString()
                // Integer division truncates: 10 000 steps over 7 days shows 1428. days must not
                // be 0.
                averageStepsPerDayText.text = (total / days).toString()
                // An empty list shows 0 as the highest.
                highestStepsText.text = (steps.maxOrNull() ?: 0).toString()
                // 10 000 steps passes 6 000 000 to formatDuration.
                trackerView.txtTime.text = CommonUtils.formatDuration(total * 600L)
                // 10 000 steps gives "414.0" kcal and, on the next line, "4.30" km; String.format
                // uses the default locale, so the decimal separator follows the device.
                trackerView.txtKcalNum.text = String.format("%.1f", total * 0.0414)
                trackerView.txtLocationNum.text = String.format("%.2f", total * 0.00043)
            }
        }

        fun drawChart(fragment: StepGraphFragment, labels: List<String>, steps: List<Int>, radius: Float) {
            val color = fragment.resolveThemeColor(fragment.requireContext(), R.attr.ciconcolor)
            // The theme colour is masked to its low 24 bits, dropping alpha, and written as
            // #RRGGBB, so 0xFF4CAF50 becomes #4CAF50; radius rounds only the top corners of each
            // column.
            val model = AAChartModel()
                .chartType(AAChartType.Column)
                .categories(labels.toTypedArray())
                .series(
                    arrayOf(
                        AASeriesElement()
                            .color(String.format("#%06X", 0xFFFFFF and color))
                            .name("Steps")
                            .borderRadiusTopLeft(radius)
                            .borderRadiusTopRight(radius)
                            .data(steps.toTypedArray<Any>())
                    )
                )
            // Each call redraws the chart from the new model.
            fragment.stepCounterGraphBinding.aaGraph.aa_drawChartWithChartModel(model)
        }
    }
}
