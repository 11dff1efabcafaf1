package stepup.walkingapp.pedometer.steptracker.utils

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import stepup.walkingapp.pedometer.steptracker.R

/** The home-screen step widget: shows the step count it was last given in [initialValue]. */
class HomeWidgetManager : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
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
