package app.wireframe.mapper

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.replay.wireframe.ViewNode
import app.ui.snapshot.FragmentTypeResolver
import app.ui.snapshot.WireframeExtractor
import app.util2.WireframeUtils.isRunningVisibilityAnimation
import app.util2.WireframeUtils.isWireframeInvisible
import kotlin.math.roundToInt

/**
 * The ViewGroup handler: the group itself is rebuilt from its drawables (its children are not
 * drawn into it), then each shown child, in drawing order, is handed to the extractor and joins
 * [ViewNode.subviews].
 */
internal open class ViewBehavior : WireframeMapper() {

    override fun getViewClass(): Class<*> = ViewGroup::class.java

    override fun classifyView(view: View): Int = 1

    /**
     * A group with no children has nothing to walk.
     */
    open fun isLeaf(view: View): Boolean = (view as? ViewGroup)?.childCount == 0

    /**
     * Adds the views the group still draws but no longer holds as children: those running a
     * disappearing animation.
     */
    open fun addExtraViews(view: View, extras: ArrayList<View>) {
        val disappearing = runCatching {
            val field = ViewGroup::class.java.getDeclaredField("mDisappearingChildren")
            field.isAccessible = true
            field.get(view) as? List<*>
        }.getOrNull() ?: return
        for (child in disappearing) {
            if (child is View && child !in extras) {
                extras.add(child)
            }
        }
    }

    override fun buildSkeletons(
        view: View,
        rect: Rect,
        contentView: Rect,
        scaleX: Float,
        scaleY: Float,
        animationHost: WireframeExtractor?,
        fragmentStates: FragmentTypeResolver?
    ): ViewNode {
        val node = super.buildSkeletons(view, rect, contentView, scaleX, scaleY, animationHost, fragmentStates)
        if (animationHost == null || view !is ViewGroup || isLeaf(view)) {
            return node
        }
        val children = ArrayList<View>(view.childCount)
        for (i in 0 until view.childCount) {
            children.add(view.getChildAt(i))
        }
        addExtraViews(view, children)
        // Drawing order: by z, children of equal z in index order (sortBy is stable).
        children.sortBy { it.z }
        val childScaleX = scaleX * view.scaleX
        val childScaleY = scaleY * view.scaleY
        val childClip = if (view.clipChildren) {
            Rect(contentView).apply { if (!intersect(rect)) setEmpty() }
        } else {
            contentView
        }
        val subviews = ArrayList<ViewNode>(children.size)
        for (child in children) {
            val shown = child.visibility == View.VISIBLE || child.animation != null ||
                child.isRunningVisibilityAnimation()
            if (!shown || child.isWireframeInvisible()) {
                continue
            }
            val left = rect.left + ((child.left + child.translationX - view.scrollX) * childScaleX).roundToInt()
            val top = rect.top + ((child.top + child.translationY - view.scrollY) * childScaleY).roundToInt()
            val childRect = Rect(
                left,
                top,
                left + (child.width * childScaleX).roundToInt(),
                top + (child.height * childScaleY).roundToInt()
            )
            subviews.add(animationHost.extract(child, childRect, childClip, childScaleX, childScaleY))
        }
        return ViewNode(
            node.viewId,
            node.name,
            node.rect,
            node.type,
            node.typename,
            node.hasFocus,
            node.offset,
            node.alpha,
            node.skeletons,
            node.foregroundSkeletons,
            subviews.ifEmpty { null },
            node.identity,
            node.isDrawDeterministic,
            node.isSensitive,
            node.subviewsLock
        )
    }
}
