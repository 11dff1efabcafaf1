package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Saves the chosen app language (read back by locale.wrap) and recreates the screen so it shows in
 * that language. Choosing the language already in use changes nothing.
 */
object LocaleManager {
    @JvmStatic
    fun setLocale(context: Context, languageCode: String) {
        val prefs = context.getSharedPreferences("lang", Context.MODE_PRIVATE)
        if (prefs.getString("language", "en") == languageCode) return
        prefs.edit().putString("language", languageCode).apply()
        var current: Context? = context
        while (current is ContextWrapper && current !is Activity) current = current.baseContext
        (current as? Activity)?.recreate()
    }
}
