/*
 * Copies the selected spinner item into the dashboard fragment's sessionId; both kinds do the
 * same.
 */
package listeners

import android.view.View
import android.widget.AdapterView
import stepup.walkingapp.pedometer.steptracker.ui.fragments.DashboardViewFragment

class DashboardItemSelectedHandler(
    private val fragment: DashboardViewFragment,
    private val kind: Int
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (kind) {
            // The item must be a String or the cast throws ClassCastException.
            0 -> fragment.sessionId = parent.getItemAtPosition(position) as String
            else -> fragment.sessionId = parent.getItemAtPosition(position) as String
        }
    }

    /**
     * Clearing the selection leaves sessionId as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
