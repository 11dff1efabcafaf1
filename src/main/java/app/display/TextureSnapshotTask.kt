/*
 * Runs as a no-argument callback whose behavior the chosen constructor fixes through mode. Mode 1
 * copies a TextureView's current bitmap onto a canvas within a node's rect, then decrements a
 * barrier. Mode 0 throws NoSuchMethodException describing a return-type mismatch. Fields are typed
 * Any and cast back in invoke according to mode.
 */
package app.display

import android.graphics.Canvas
import android.graphics.Paint
import android.view.TextureView
import android.view.View
import java.lang.reflect.Method
import app.replay.wireframe.ViewNode
import app.lifecycle.LockBarrier
import threading.ThreadGuard

/**
 * Mode 1 draws the current bitmap of a [TextureView] into a [Canvas] (see [TextureView.getBitmap]).
 * Mode 0 reports a method found with a return type other than the expected one.
 */
class TextureSnapshotTask private constructor(
  val mode: Int,
  val node: Any,
  val canvas: Any,
  val rect: Any,
  val paint: Any,
  val barrier: Any
) : () -> Unit {

  constructor(
    textureView: View,
    canvas: Canvas,
    rect: ViewNode,
    paint: ThreadGuard,
    barrier: LockBarrier
  ) : this(1, textureView, canvas, rect, paint, barrier)

  /**
   * Mode 0 reuses the same fields for method, declaring class, name, parameter types and expected
   * return type.
   */
  constructor(
    node: Method,
    canvas: Class<*>,
    rect: String,
    paint: Array<Class<*>>,
    barrier: Class<*>
  ) : this(0, node, canvas, rect, paint, barrier)

  override fun invoke() {
    when (mode) {
      0 -> throw NoSuchMethodException(
        "Method '" + (node as Method).returnType + " " + (canvas as Class<*>)
          .name + "." + rect + "(" +
          (paint as Array<Class<*>>).joinToString(", ", transform = ClassNameSelector) +
          ")' found with different return type. Expected '" + (barrier as Class<*>).name + "'."
      )
      else -> {
        val bitmap = (node as TextureView).bitmap
        // A null bitmap skips both the draw and the barrier decrement.
        if (bitmap != null) {
          (canvas as Canvas).drawBitmap(
            bitmap,
            null,
            (rect as ViewNode).rect,
            (paint as ThreadGuard).paint as Paint
          )
          (barrier as LockBarrier).decrement()
        }
      }
    }
  }
}
