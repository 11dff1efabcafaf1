/*
 * Sends the step widget provider an update broadcast carrying the ids of its placed widgets. Its
 * onUpdate then rereads today's count and redraws each one.
 */
package widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import stepup.walkingapp.pedometer.steptracker.utils.HomeWidgetManager

/** Asks every placed step widget to redraw. */
object WidgetUpdater {
    @JvmStatic
    fun updateWidgets(context: Context) {
        // With no widget placed this is an empty array, and the broadcast is still sent.
        val ids = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, HomeWidgetManager::class.java))
        context.sendBroadcast(
            Intent(context, HomeWidgetManager::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        )
    }
}
