/*
 * Small helpers for the wireframe mappers: scaling Rects and testing containment, reading view
 * tags and foreground drawables, adding to a collection only when the element is not null, and
 * looking up classes by name. They hold no state. classForName lets handlers such as
 * ButtonTargetBase resolve a class that is absent from the app to null, and
 * HandlerFilters.predicate then drops those handlers.
 */
package app.util2

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import stepup.walkingapp.pedometer.steptracker.R

/**
 * The wireframe mappers' view, rect and collection helpers, moved out of R8's merged
 * app.util2.AppUtils (its companion); the rest of AppUtils is Guava, Gson, ads and Dynamite
 * internals that don't build here.
 */
object WireframeUtils {

    /**
     * Scales the rect in place by the absolute scales, so a mirrored (negative) scale sizes it
     * like a positive one; when both scales are 1 the rect is left untouched.
     */
    @JvmStatic
    fun Rect.scaleRect(scaleX: Float, scaleY: Float) {
        val abs =
            Math.abs(scaleX)
        val abs2 = Math.abs(scaleY)
        if ( abs ==
            1f && abs2 ==
            1f
        ) {
        } else {
            // Math.rint rounds halves to the even integer: left 5 at scale 0.5 gives 2.5, which
            // becomes 2, while 7 gives 3.5, which becomes 4.
            left =
                Math.rint(
                    (left * abs).toDouble()
                )
                .toFloat()
                    .toInt()
            top =
                Math.rint(
                    (top * abs2).toDouble()
                )
                .toFloat()
                    .toInt()
            right =
                Math.rint(
                    (right * abs).toDouble()
                )
                .toFloat()
                    .toInt()
            bottom =
                Math.rint(
                    (bottom * abs2).toDouble()
                )
                .toFloat()
                    .toInt()
        }
    }

    @JvmStatic
    fun isInside(rect: Rect, other: Rect): Boolean {
        // Edges are inclusive, so a rect equal to other counts as inside.
        return rect.left >= other.left && rect.top >= other.top && rect.right <= other.right && rect.bottom <= other.bottom
    }

    @JvmStatic
    fun View.isRunningVisibilityAnimation(): Boolean {
        // An absent or non-Boolean tag reads as false.
        return getTag(
            R.id.sl_tag_running_visibility_animation
        ) as? Boolean
            ?: false
    }

    @JvmStatic
    fun View.isWireframeInvisible(): Boolean {
        // Only a Boolean true tag counts; any other value, or no tag, gives false.
        return getTag(
            R.id.sl_tag_invisible_wireframe
        ) == true
    }

    @JvmStatic
    fun <T> MutableCollection<in T>.addIfNotNull(element: T?) {
        if (element == null) {
            return
        }
        add(element)
    }

    @JvmStatic
    fun View.getForegroundDrawable(): Drawable? {
        // When the View's own foreground is null, a FrameLayout is asked through its own
        // foreground; any other view then yields null.
        var drawable = this.foreground
        if ( drawable ==
            null
        ) {
            drawable =
                (this as? FrameLayout)?.foreground
        }
        return drawable
    }

    @JvmStatic
    fun String.classForName(): Class<*>? {
        // Returns null when the class is absent, because ClassNotFoundException is an Exception;
        // Errors raised while loading are not caught here.
        return try {
            Class.forName(
                this
            )
        } catch (e: Exception) {
            null
        }
    }
}
