/*
 * Forwards a RecyclerView item decoration's onDraw call through a function object, passing the
 * canvas, parent and state unchanged.
 */
package app.ui.snapshot

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

object DrawHook : (RecyclerView.ItemDecoration, Canvas, RecyclerView, RecyclerView.State) -> Unit {

	/**
	 * Canvas, parent and state all reach onDraw.
	 */
	override fun invoke(decoration: RecyclerView.ItemDecoration, canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		decoration.onDraw(canvas, parent, state)
	}
	
}
