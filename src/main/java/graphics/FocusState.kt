package graphics

import app.compose.touch.ElementNodeInfo
import app.interaction.InteractionCallback

/** The focused view's ancestor chain, its description, and the path last resolved in a frame. */
class FocusState(
    val path: MutableList<ElementNodeInfo>,
    val callback: InteractionCallback,
    var focusedPath: List<*>
)
