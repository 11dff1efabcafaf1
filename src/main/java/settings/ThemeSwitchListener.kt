package settings

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.chip.Chip
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment

/**
 * Mode 0 needs a Chip as target and any other mode a SettingsViewFragment. A target of the wrong
 * type throws ClassCastException.
 */
class ThemeSwitchListener(private val target: Any, private val mode: Int): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(mode) {
            0 -> {
                // Material's Chip forwards to its own listener here; the served Chip (1.6) has no
                // such field, as CompoundButton calls the listener itself.
                target as Chip
            }

            else -> {
                val fragment = target as SettingsViewFragment

                (fragment.requireActivity().application as BaseApp).appOpener.adPending = false
                // AppCompatDelegate mode 2 is MODE_NIGHT_YES and 1 is MODE_NIGHT_NO, so checked
                // means dark.
                applyNightMode(isChecked)
                if (isChecked) {
                    // themeMode stores "dark" or "light". apply() writes in the background, so a
                    // read right after may see the old value.
                    AppPrefs.editor.putString("themeMode", "dark").apply()
                    fragment.imageView.setImageResource(R.drawable.night_image)
                } else {
                    AppPrefs.editor.putString("themeMode", "light").apply()
                    fragment.imageView.setImageResource(R.drawable.day_image)
                }
            }
        }
    }

    companion object {
        /** Night mode for dark, day mode for light; BaseApp applies the stored themeMode the same way. */
        @JvmStatic
        fun applyNightMode(dark: Boolean) = AppCompatDelegate.setDefaultNightMode(if (dark) 2 else 1)
    }
}
