package app.sorting

import app.wireframe.mapper.WireframeMapper

/**
 * Orders view handlers so that a handler of a subclass comes before the handler of its superclass:
 * deeper view classes first. The sort is stable, so handlers of equal depth keep their order.
 */
class HandlerComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        depth((second as WireframeMapper).getViewClass()) - depth((first as WireframeMapper).getViewClass())

    private fun depth(type: Class<*>?): Int = generateSequence(type) { it.superclass }.count()
}
