/*
 * Records skeletons like its base canvas while also assembling a view tree from the drawing.
 * Between beginElement and endElement, a ViewHolder added to skeletons while the stack is empty is
 * pushed on elementStack. endElement then empties the stack from the top, nesting each node's view
 * under the holder below it or, for the bottom holder, wrapping it as a window. reset clears the
 * flag, the skeletons and the windows.
 */
package app.replay

import app.lifecycle.ChangeListener
import app.lifecycle.ObservableList
import app.replay.wireframe.Skeleton
import app.replay.wireframe.ViewNode
import app.ui.snapshot.RecordingCanvas
import java.util.LinkedList

internal class WireframeBuilder : RecordingCanvas() {

    private val elementStack = LinkedList<ViewHolder>()

    /**
     * Overrides the base list so that each add is seen by the listener; removals are ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override val skeletons = ObservableList(arrayListOf<Skeleton>(), object : ChangeListener {
        override fun onAdded(item: Any?) {
            val holder = item as? ViewHolder
            if (holder != null && elementStack.isEmpty() && elementOpen) {
                elementStack.addLast(holder)
            }
        }

        override fun onRemoved(item: Any?) {
        }
    }) as ArrayList<Skeleton>
    private var elementOpen = false

    val windows = ArrayList<ViewWrapper>()

    fun reset() {
        elementOpen = false
        skeletons.clear()
        windows.clear()
    }

    fun beginElement() {
        elementOpen = true
    }

    fun endElement() {
        // The loop stops only when every pushed holder has been attached somewhere.
        while (elementStack.isNotEmpty()) {
            val node = elementStack.removeLastOrNull()
                ?: throw IllegalStateException("Function beginElement was not called")
            val parentNode = elementStack.lastOrNull()

            val viewNode = node.view

            if (parentNode != null) {
                @Suppress("UNCHECKED_CAST")
                (parentNode.view.subviews as MutableList<ViewNode>).add(viewNode)
            } else {
                windows.add(ViewWrapper(viewNode))
            }
            elementOpen = false
        }
    }
}
