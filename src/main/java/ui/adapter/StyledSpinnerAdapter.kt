/*
 * Spinner adapter that shows a string array with one look for both the closed spinner and its
 * dropdown rows: centered 18sp text in a bundled font and a theme-resolved color. Both view paths
 * pass through applyStyle, which reads the lazily created color and typeface.
 */
package ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import stepup.walkingapp.pedometer.steptracker.R

class StyledSpinnerAdapter(
    activity: FragmentActivity,
    val items: Array<String>
) : ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, items) {

    /**
     * Colors and the font are resolved on first use, then kept for the adapter's life.
     */
    val selectedColor by lazy(AttrColorSupplier(this, activity, 1))
    private val dropdownColor by lazy(AttrColorSupplier(this, activity, 0))
    private val defaultColor by lazy(AttrColorSupplier(this, activity, 2))
    /**
     * The asset is loaded once, when the first view is styled, not for each row.
     */
    private val font by lazy { Typeface.createFromAsset(activity.assets, "poppins_medium.ttf") }

    companion object {
        @JvmStatic
        @ColorInt
        fun resolveThemeColor(context: Context, @AttrRes attrRes: Int): Int {
            val typedValue = TypedValue()
            // Passing true resolves references, so data holds the final color value rather than a
            // reference.
            context.theme.resolveAttribute(attrRes, typedValue, true)
            return typedValue.data
        }
    }

    fun applyStyle(view: TextView) {
        view.setTextColor(selectedColor)
        view.typeface = font
        // The float setter uses sp units, so the text follows the user's font scale.
        view.textSize = 18f
        view.gravity = Gravity.CENTER
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is; a new row is inflated with attachToRoot false so the
        // parent can attach it itself.
        val resolved = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.dropdown_spinner_item, parent, false)

        val textView = resolved.findViewById<TextView>(android.R.id.text1).apply {
            // Position indexes the array directly, so it must fall within the items' range.
            text = items[position]
        }
        // Elevation is given in pixels, not dp.
        resolved.elevation = 3f
        applyStyle(textView)
        return resolved
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The simple_spinner_item layout has a TextView as its root, so this cast holds for that
        // layout.
        val styled = super.getView(position, convertView, parent) as TextView
        applyStyle(styled)
        return styled
    }
}
