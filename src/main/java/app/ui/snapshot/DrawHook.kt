package app.ui.snapshot

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

object DrawHook : (RecyclerView.ItemDecoration, Canvas, RecyclerView, RecyclerView.State) -> Unit {

	/**
	 * Only canvas and parent reach onDraw; the state argument is not forwarded.
	 */
	override fun invoke(decoration: RecyclerView.ItemDecoration, canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		decoration.onDraw(canvas, parent)
	}
	
}
