package app.ui.snapshot

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

object DrawOverHook : (RecyclerView.ItemDecoration, Canvas, RecyclerView, RecyclerView.State) -> Unit {

	/**
	 * Canvas, parent and state are all forwarded to onDrawOver.
	 */
	override fun invoke(decoration: RecyclerView.ItemDecoration, canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		decoration.onDrawOver(canvas, parent, state)
	}

}
