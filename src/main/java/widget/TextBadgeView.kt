package widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** The step count badge drawn into the home-screen widget's bitmap (CommonUtils.renderBitmap). */
class TextBadgeView(context: Context, val count: Int) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 40f
    }

    fun setText2(text: String) {
        setText(text)
    }
}
