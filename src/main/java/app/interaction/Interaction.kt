package app.interaction

import android.graphics.Rect

/**
 * One recorded user interaction. Ids come from EventEmitter.nextId(); the timestamp is wall-clock
 * milliseconds. Paths are PathStep lists mapping the touched view onto the last captured frame.
 */
abstract class Interaction(val id: Int, val timestamp: Long)

/** One pointer position: down, move, up or hover (type is the pointer kind). */
class EventInteraction(
    id: Int, timestamp: Long, val pointerId: Int, val x: Int, val y: Int, val type: Int,
    val hover: Boolean, val paths: List<*>?, val last: Boolean
) : Interaction(id, timestamp)

/** Two-finger rotation around (x, y); angle is cumulative in degrees. */
class ScrollInteraction(
    id: Int, timestamp: Long, val pointerIds: IntArray, val paths: List<*>?, val x: Int, val y: Int,
    val angle: Float, val last: Boolean
) : Interaction(id, timestamp)

/** Two-finger pinch around (x, y); span is the cumulative distance change in pixels. */
class TouchMoveInteraction(
    id: Int, timestamp: Long, val pointerIds: IntArray, val paths: List<*>?, val x: Int, val y: Int,
    val span: Int, val last: Boolean
) : Interaction(id, timestamp)

/** A key press: 1 back, 2 volume down, 3 volume up. */
class KeyInteraction(id: Int, timestamp: Long, val key: Int) : Interaction(id, timestamp)

/** The screen area covered by the keyboard, or null when none is. */
class OverlayBoundsInteraction(id: Int, timestamp: Long, val bounds: Rect?) : Interaction(id, timestamp)

/** The focused EditText's path, or null when focus was lost. */
class FocusEvent(id: Int, timestamp: Long, val paths: List<*>?) : Interaction(id, timestamp)

class TapEvent(id: Int, timestamp: Long, val pointerIds: IntArray, val paths: List<*>?) : Interaction(id, timestamp)

class MultiTapEvent(id: Int, timestamp: Long, val pointerIds: IntArray, val paths: List<*>?) : Interaction(id, timestamp)

class LegacyMultiTapEvent(id: Int, timestamp: Long, val pointerIds: IntArray, val paths: List<*>?) : Interaction(id, timestamp)

class LongPressEvent(id: Int, timestamp: Long, val pointerIds: IntArray, val paths: List<*>?) : Interaction(id, timestamp)

/** The screen orientation: 1 portrait, 2 landscape. */
class OrientationInteraction(id: Int, timestamp: Long, val orientation: Int) : Interaction(id, timestamp)
