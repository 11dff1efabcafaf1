package visitors

import app.replay.wireframe.ViewNode
import kotlin.jvm.internal.Ref

/**
 * Visits the nodes of a wireframe for a node whose drawing is not deterministic: kind 0 clears the
 * flag (the tree is not all deterministic), any other kind sets it (the tree contains such a node).
 */
class ContainsMatchVisitor(val result: Ref.BooleanRef, val kind: Int) : (Any?) -> Unit {
    override fun invoke(node: Any?) {
        if (!(node as ViewNode).isDrawDeterministic) {
            result.element = kind != 0
        }
    }
}
