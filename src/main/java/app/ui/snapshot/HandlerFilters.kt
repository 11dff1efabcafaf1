package app.ui.snapshot

import app.wireframe.mapper.WireframeMapper

/**
 * Filters for ViewScanner.handlers.
 */
internal object HandlerFilters {
    /**
     * True for a handler whose view class is absent from the app (a library that is not linked):
     * such a handler can never match, so the scan drops it.
     */
    @JvmField
    val predicate: (Any?) -> Boolean = { handler -> (handler as WireframeMapper).getViewClass() == null }
}
