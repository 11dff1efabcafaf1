/*
 * Keeps the touch state of one recorder: the pointers now down, keyed by id, the pending tap,
 * multi-tap and long-press flags, and the time and position of the last down. The handler is built
 * from this object, so the delayed gesture messages it handles can reach this state. createPointer
 * registers the pointer that an event acts on. The static focalPoint works out the centre of the
 * pointers that stay down.
 */
package gesture;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

import app.compose.touch.ReplayEventRecorder;
import app.workprogress.EventEmitter;
import graphics.MessageDispatcher;
import pinch.ScaleState;

/**
 * Pointer and gesture state of one touch handler. The handler delivers the delayed tap (0),
 * multi-tap (1) and long-press (2) messages.
 */
public final class GestureRecorder {
    public final ReplayEventRecorder recorder;
    public final ViewConfiguration viewConfig;
    public final Handler handler;
    public final HashMap<Integer, PointerRecord> activePointers = new HashMap<>();
    public final ArrayList<Integer> tapPointerIds = new ArrayList<>();
    public RotationState rotationState;
    public ScaleState scaleState;
    public boolean tapPending;
    public boolean doubleTapPending;
    public boolean longPressPending;
    public long lastTapTime;
    public long downTime;
    public float downX;
    public float downY;

    public GestureRecorder(Context context, ReplayEventRecorder recorder) {
        this.recorder = recorder;
        this.viewConfig = ViewConfiguration.get(context);
        this.handler = new MessageDispatcher(this);
    }

    /** Records the pointer of the event's action index at its screen position. */
    public PointerRecord createPointer(MotionEvent event, float offsetX, float offsetY) {
        int index = event.getActionIndex();
        int toolType = event.getToolType(index);
        // Stylus, mouse and eraser tool types (2 to 4) keep their value, and anything else becomes
        // 1. For example, TOOL_TYPE_UNKNOWN (0) is stored as 1, the same as a finger.
        int kind = toolType >= MotionEvent.TOOL_TYPE_STYLUS && toolType <= MotionEvent.TOOL_TYPE_ERASER ? toolType : 1;
        // Position is the view-relative coordinate plus the offset, truncated to whole pixels. For
        // example, x 10.7 with offset 100 gives 110.
        PointerRecord record = new PointerRecord((int) (event.getX(index) + offsetX), (int) (event.getY(index) + offsetY),
                event.getPointerId(index), kind);
        // A reused pointer id replaces its earlier record instead of adding a second one.
        activePointers.put(record.pointerId, record);
        return record;
    }

    /** Mean screen position of the pointers that stay down, or null when none does. */
    public static PointF focalPoint(MotionEvent event, float offsetX, float offsetY) {
        boolean pointerUp = EventEmitter.isPointerUp(event);
        float sumX = 0.0f;
        float sumY = 0.0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            // On ACTION_POINTER_UP the lifting pointer is still in the event, so it is skipped and
            // the centre uses only the pointers that remain.
            if (pointerUp && event.getActionIndex() == i) {
                continue;
            }
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        // Guards the division when every pointer was skipped.
        if (count == 0) {
            return null;
        }
        // Example: pointers at (0,0) and (100,50) with offsets (20,30) give (70,55).
        return new PointF(sumX / count + offsetX, sumY / count + offsetY);
    }
}
