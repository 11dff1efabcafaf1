/*
 * Every get and put goes through the two lateinit fields, so init must run before any of them;
 * otherwise access throws UninitializedPropertyAccessException. One editor is shared by all
 * writers. Each put calls apply, which updates the in-memory values at once and writes to disk in
 * the background.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The app's settings: one SharedPreferences file, opened by [init] when the app starts.
 * The put methods write through at once.
 */
object AppPrefs {
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    @JvmStatic
    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }

    @JvmStatic fun getInt(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)
    @JvmStatic fun getFloat(key: String, defValue: Float): Float = sharedPreferences.getFloat(key, defValue)
    @JvmStatic fun getBoolean(key: String, defValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defValue)
    /**
     * The elvis turns the platform type into a non-null String; with a non-null defValue the
     * result falls back to that same default.
     */
    @JvmStatic fun getString(key: String, defValue: String): String = sharedPreferences.getString(key, defValue) ?: defValue

    @JvmStatic fun putInt(key: String, value: Int) = editor.putInt(key, value).apply()
    @JvmStatic fun putFloat(key: String, value: Float) = editor.putFloat(key, value).apply()
    @JvmStatic fun putBoolean(key: String, value: Boolean) = editor.putBoolean(key, value).apply()
    @JvmStatic fun putString(key: String, value: String) = editor.putString(key, value).apply()

    /**
     * Plain aliases: getStepsTarget reads an int and checkDark writes a string, under whatever key
     * the caller passes.
     */
    @JvmStatic fun getStepsTarget(key: String, defValue: Int): Int = getInt(key, defValue)
    @JvmStatic fun getWeightUnitType(key: String, defValue: String): String = getString(key, defValue)
    @JvmStatic fun checkDark(key: String, value: String) = putString(key, value)

    @JvmStatic fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
