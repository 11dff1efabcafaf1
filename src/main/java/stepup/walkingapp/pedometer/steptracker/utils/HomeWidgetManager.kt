/*
 * Shows today's step total in every placed step widget. Each update reads the total from the step
 * store, keeps it in the shared field before any widget is drawn, then writes it into each
 * widget's text view.
 */
package stepup.walkingapp.pedometer.steptracker.utils

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import app.steps.StepDataSource
import app.util.helpers.CommonUtils
import kotlinx.coroutines.runBlocking
import stepup.walkingapp.pedometer.steptracker.R
import java.util.Date

/** The home-screen step widget: each update shows today's stored steps (as the home page does), kept in [initialValue]. */
class HomeWidgetManager : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // runBlocking waits for the suspend query, so the count is ready before the loop. The date
        // string goes through formatFullDateShort, the same conversion the view model applies
        // before its step queries.
        initialValue = runBlocking { StepDataSource(context).countStepsByDate(CommonUtils.formatFullDateShort(Date().toString())) }
        for (id in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.home_widget)
            views.setTextViewText(R.id.widget_steps, initialValue.toString())
            appWidgetManager.updateAppWidget(id, views)
        }
    }

    companion object {
        @JvmField
        var initialValue = 0
    }
}
