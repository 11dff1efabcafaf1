/*
 * Receives a picked date string, shows it in the date spinner in day-month form, keeps the raw
 * string on the dashboard fragment and refills the time slots for that date. Both mode branches
 * run the same steps.
 */
package listeners

import app.binding.AbstractFormBinding
import app.util.helpers.CommonUtils
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment

class DashboardDateSelectedHandler(
    private val binding: AbstractFormBinding,
    private val fragment: DashboardViewFragment,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(date: String) {
        when (mode) {
            0 -> {
                val displayDate = CommonUtils.formatDayMonth(date)
                CommonUtils.setTextOrHide(binding.dateSpinner, displayDate)
                // The unformatted date is stored, not the display text.
                fragment.createdAt = date
                CommonUtils.populateTimeSlots(binding.timeSpinner, date)
            }
            else -> {
                val displayDate = CommonUtils.formatDayMonth(date)
                CommonUtils.setTextOrHide(binding.dateSpinner, displayDate)
                fragment.createdAt = date
                CommonUtils.populateTimeSlots(binding.timeSpinner, date)
            }
        }
    }
}
