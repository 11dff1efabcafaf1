package app.windows

import app.replay.wireframe.WindowNode

object WindowLists {
    /** The window nodes of the view cache's (root view, node) entries, in insertion order. */
    @JvmStatic
    fun windowsOf(entries: List<Pair<*, *>>): List<WindowNode> = entries.map { it.second as WindowNode }
}
