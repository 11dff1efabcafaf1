/*
 * Records hover and touch input from a root view as per-pointer events, and derives taps, double
 * taps, long presses, rotation and pinch scale from the same stream. Both entry points lazily
 * build one shared GestureRecorder on first use, and all gesture state lives there: the active
 * pointer map, the tap and long-press flags, the last down position and time, the running rotation
 * and scale, and a handler whose delayed messages deliver tap and long-press results later. Touch
 * positions are shifted by each event's raw-minus-local offset before they are stored or recorded.
 * A tap is decided only on lift, while a long press is posted on the first down and withdrawn by
 * movement, a second finger, a lift or a cancel.
 */
package app.compose.touch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dispatch.TouchTargetDescriber;
import app.replay.wireframe.DrawFrame;
import app.util2.WireframeUtils;
import app.workprogress.EventEmitter;
import gesture.AngleSample;
import gesture.DistanceSample;
import gesture.GestureRecorder;
import gesture.LongPressData;
import gesture.MultiTapData;
import gesture.PointerRecord;
import gesture.PressPayload;
import gesture.RotationState;
import app.interaction.InteractionCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import pinch.ScaleState;

import stepup.walkingapp.pedometer.steptracker.R;

// Handler message codes used below: 0 single tap, 1 multi tap, 2 long press.
public final class ComposeTouchHandler extends InteractionListener {

    /**
     * Given to the GestureRecorder when it is created; the handlers below record through that
     * GestureRecorder's recorder field.
     */
    public final ReplayEventRecorder callbacks = new ReplayEventRecorder(this);
    /**
     * Resolved once, when the class loads; onTouchTarget compares a target view's exact class
     * against it, so subclasses do not match.
     */
    public static final Class composeViewClass = WireframeUtils.classForName("androidx.compose.ui.platform.AndroidComposeView");
    /**
     * Built lazily by whichever of onTouchEvent or onTouchTarget runs first, because it needs a
     * Context from the root view; that one instance then carries gesture state across calls.
     */
    public GestureRecorder gestureDetector;
    /**
     * Holds the latest frame passed to onFrame, replaced on each call.
     */
    public DrawFrame frame;

    public ComposeTouchHandler(InteractionDispatcher interactionDispatcher) {
        super(interactionDispatcher);
    }

    /**
     * Handles hover actions only; any other action falls through the switch and is ignored. Every
     * hover record has true as its sixth argument and no ancestor list, unlike the touch path.
     */
    @Override
    public void onTouchEvent(View rootView, MotionEvent event) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(event, "event");

        Context context;
        context = rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        if (this.gestureDetector == null) {
            this.gestureDetector = new GestureRecorder(context, this.callbacks);
        }
        long now = System.currentTimeMillis();

        // Raw coordinates are screen positions and getX is view-local, so this difference is the
        // view's screen offset; e.g. rawX 500 with getX 200 gives 300, and a pointer at local 250
        // is then stored at 550.
        float offsetX = event.getRawX() - event.getX();
        float offsetY = event.getRawY() - event.getY();

        GestureRecorder gr = this.gestureDetector;
        assert gr != null;
        ReplayEventRecorder listener = gr.recorder;
        // getActionMasked already strips the pointer index, so the extra mask leaves the value
        // unchanged.
        int action = event.getActionMasked() & 0xFF;
        int id = 0, x, y, kind;

        switch (action) {
            case MotionEvent.ACTION_HOVER_MOVE:
                // A hover move for a pointer id with no tracked record is dropped.
                PointerRecord mp0 = gr.activePointers.get(EventEmitter.actionPointerId(event));
                if (mp0 == null) {
                    return;
                }
                x = (int) (EventEmitter.pointerX(event) + offsetX);
                y = (int) (EventEmitter.pointerY(event) + offsetY);
                // The comparison is made after truncation to int, so jitter that stays within the
                // same pixel produces no event.
                if (mp0.x != x || mp0.y != y) {
                    mp0.x = x;
                    mp0.y = y;
                    id = mp0.pointerId;
                    kind = mp0.kind;
                    listener.recordEvent(
                            now, id, x, y, kind, true, null, false);
                }

                break;
            case MotionEvent.ACTION_HOVER_ENTER:
                PointerRecord mp = gr.createPointer(event, offsetX, offsetY);
                x = mp.x;
                y = mp.y;
                id = mp.pointerId;
                kind = mp.kind;
                listener.recordEvent(
                        now, id, x, y, kind, true, null, false);
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                // While any button is held, the exit is ignored and the pointer stays in
                // activePointers.
                if (event.getButtonState() != 0) {
                    return;
                }
                // Removing the record before recording means a repeated exit for the same id finds
                // nothing and records nothing. The last argument is true here, as on touch lift
                // and cancel, and false on enter and move.
                PointerRecord mp9 = gr.activePointers.remove(EventEmitter.actionPointerId(event));
                if (mp9 == null) {
                    return;
                }
                x = (int) (EventEmitter.pointerX(event) + offsetX);
                y = (int) (EventEmitter.pointerY(event) + offsetY);
                id = mp9.pointerId;
                kind = mp9.kind;
                listener.recordEvent(
                        now, id, x, y, kind, true, null, true);
                break;
        }
    }

    /**
     * Handles touch actions for the view that was hit. The target's ancestor chain, root first, is
     * attached to every touch event and gesture recorded here, and it stays null when no target
     * view is given.
     */
    @Override
    public void onTouchTarget(View rootView, MotionEvent event, View view) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(event, "event");

        ArrayList<ElementNodeInfo> nodeInfoList = null;

        if(view != null) {
            nodeInfoList = ViewHierarchyCollector.collectAncestors(view);
            if(Intrinsics.areEqual(view.getClass(), composeViewClass)){
                // the tag is read but its value is not used
                view.getTag(R.id.sl_tag_motion_event_target_element);
            }
        }

        // Computed for every event, but it travels only with the tap payloads posted in the lift
        // branch.
        final InteractionCallback callback = TouchTargetDescriber.describeView(rootView, view);
        Context context = rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        if (this.gestureDetector == null) {
            this.gestureDetector = new GestureRecorder(context, this.callbacks);
        }

        final GestureRecorder detector = gestureDetector;
        assert detector != null;

        long now = System.currentTimeMillis();

        float offsetX = event.getRawX() - event.getX();
        float offsetY = event.getRawY() - event.getY();

        int x, y;
        PointerRecord mp;
        // getAction masked with 0xFF gives the same value as getActionMasked.
        switch (event.getAction() & 0xFF) {
            // Each still-tracked pointer gets a closing event at its last stored position, and
            // then all gesture state is reset so the next down starts fresh. Only the long-press
            // message is removed here; tap messages already queued stay queued.
            case MotionEvent.ACTION_CANCEL: {
                long nnow = System.currentTimeMillis();
                HashMap<Integer, PointerRecord> activePointers = detector.activePointers;
                for (Map.Entry<Integer, PointerRecord> entry : activePointers.entrySet()) {
                    PointerRecord mp5 = entry.getValue();
                    detector.recorder.recordEvent(nnow,
                            mp5.pointerId,
                            mp5.x,
                            mp5.y,
                            mp5.kind,
                            false,
                            null, true);
                }
                detector.handler.removeMessages(2);
                detector.tapPointerIds.clear();
                activePointers.clear();
                detector.rotationState = null;
                detector.scaleState = null;
                detector.doubleTapPending = false;
                detector.longPressPending = false;
                detector.tapPending = false;
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN: {
                // Every new pointer is recorded first; the gesture bookkeeping below runs only for
                // the first finger of a gesture.
                mp = detector.createPointer(event, offsetX, offsetY);
                detector.recorder.recordEvent(
                        now, mp.pointerId, mp.x, mp.y, mp.kind, false, nodeInfoList, false);
                // The pointer count includes the pointer going down, so 1 means this is the first
                // finger.
                if (event.getPointerCount() == 1) {
                    ViewConfiguration vc = detector.viewConfig;
                    long lastTapTime = detector.lastTapTime;
                    // A double-tap candidate comes within the double-tap timeout of the previous
                    // tap's lift and lands within touch slop of the previous down. With a slop of
                    // 8, an offset of (5, 6) gives 25 + 36 = 61 ≤ 64 and qualifies, while (6, 6)
                    // gives 72 and does not.
                    boolean isDoubleTapActive = now - lastTapTime < ViewConfiguration.getDoubleTapTimeout();
                    // event.getX() plus offsetX is the raw screen X, compared with downX, which
                    // was taken from the previous down's pointer record.
                    float deltaX = event.getX() - detector.downX + offsetX;
                    float deltaY = event.getY() - detector.downY + offsetY;
                    int touchSlop = vc.getScaledTouchSlop();
                    if (isDoubleTapActive && (deltaX * deltaX + deltaY * deltaY <= touchSlop * touchSlop)) {
                        isDoubleTapActive = true;
                    } else {
                        isDoubleTapActive = false;
                    }
                    detector.doubleTapPending = isDoubleTapActive;
                    detector.longPressPending = true;
                    detector.tapPending = true;
                    detector.downTime = now;
                    detector.downX = mp.x;
                    detector.downY = mp.y;
                    // Outside a double tap the collected tap ids are dropped, so the next lift
                    // starts a new sequence; inside one they are kept, so the second lift can
                    // report both.
                    if (!isDoubleTapActive) {
                        detector.tapPointerIds.clear();
                    }
                    // The long-press result arrives as message 2 after the long-press timeout,
                    // unless movement, a second finger, a lift or a cancel removes it first.
                    int pid = EventEmitter.actionPointerId(event);
                    detector.handler.sendMessageDelayed(detector.handler.obtainMessage(2, new LongPressData(nodeInfoList, pid)), ViewConfiguration.getLongPressTimeout());
                } else {
                    // A second finger turns the gesture into a multi-pointer one, so any tap,
                    // double tap or long press in progress is abandoned.
                    detector.longPressPending = false;
                    detector.doubleTapPending = false;
                    detector.tapPending = false;
                    detector.handler.removeMessages(2);
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                HashMap<Integer, PointerRecord> activePointers = detector.activePointers;
                // Only pointers that are already tracked are updated, and an event is recorded
                // only when the pixel position changed.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    mp = activePointers.get(event.getPointerId(i));
                    if (mp == null) {
                        continue;
                    }
                    x = (int) (event.getX(i) + offsetX);
                    y = (int) (event.getY(i) + offsetY);
                    if (mp.x != x || mp.y != y) {
                        mp.x = x;
                        mp.y = y;
                        detector.recorder.recordEvent(
                                now, mp.pointerId, x, y, mp.kind, false, nodeInfoList, false);
                    }
                }
                // Single-finger moves only decide whether pending taps and long presses survive;
                // they never start one.
                if (event.getPointerCount() == 1) {
                    if (detector.tapPending || detector.longPressPending) {
                        float deltaX = event.getX() - detector.downX + offsetX;
                        float deltaY = event.getY() - detector.downY + offsetY;
                        int touchSlop = detector.viewConfig.getScaledTouchSlop();
                        boolean withinSlop = deltaX * deltaX + deltaY * deltaY <= touchSlop * touchSlop;
                        boolean withinTapTimeout = now - detector.downTime <= ViewConfiguration.getTapTimeout();
                        boolean withinLongPressTimeout = now - detector.downTime <= ViewConfiguration.getLongPressTimeout();
                        // The tap is dropped once the finger has been down longer than the tap
                        // timeout or has left the slop circle. Because a tap message is posted
                        // only on lift, removing message 0 here affects only one still queued from
                        // an earlier lift.
                        if (!withinTapTimeout || !withinSlop) {
                            detector.tapPending = false;
                            detector.handler.removeMessages(0);
                        }
                        // The long press survives only while the finger stays within slop and the
                        // long-press timeout has not passed; otherwise its queued message is
                        // removed.
                        if (!withinLongPressTimeout || !withinSlop) {
                            detector.longPressPending = false;
                            detector.handler.removeMessages(2);
                        }
                    }
                } else {
                    // Ids of all tracked pointers, sent with every rotation and scale record.
                    Collection<PointerRecord> pointers = activePointers.values();
                    int[] ids = new int[pointers.size()];
                    int index = 0;
                    for (PointerRecord pointer : pointers) {
                        ids[index] = pointer.pointerId;
                        index++;
                    }

                    // rotation: average change of each pointer's angle around the focal point
                    RotationState previousRotation = detector.rotationState;
                    // When no focal point is returned there is no rotation state, so nothing is
                    // recorded and the stored state is cleared.
                    PointF rotationCenter = GestureRecorder.focalPoint(event, offsetX, offsetY);
                    RotationState rotationState;
                    if (rotationCenter == null) {
                        rotationState = null;
                    } else {
                        boolean pointerUp = EventEmitter.isPointerUp(event);
                        ArrayList<AngleSample> angleSamples = new ArrayList<>(event.getPointerCount());
                        int pointerCount = event.getPointerCount();
                        float angleSum = 0.0F;
                        for (int i = 0; i < pointerCount; i++) {
                            // When the event is a pointer going up, the pointer at the action
                            // index is left out of the averages.
                            if (!pointerUp || event.getActionIndex() != i) {
                                float dx = rotationCenter.x - (event.getX(i) + offsetX);
                                double dy = rotationCenter.y - (event.getY(i) + offsetY);
                                int pointerId = event.getPointerId(i);
                                // Angle in degrees of the vector from the pointer to the focal
                                // point, as given by atan2.
                                float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                                if (dy - rotationCenter.y < 0.0) {
                                    angle += 180.0F;
                                }
                                // A pointer with no sample in the previous state keeps
                                // previousAngle equal to its angle, so it adds zero change on its
                                // first move.
                                float previousAngle = angle;
                                if (previousRotation != null && previousRotation.angles != null) {
                                    for (Object sample : previousRotation.angles) {
                                        if (((AngleSample) sample).pointerId == pointerId) {
                                            previousAngle = ((AngleSample) sample).angle;
                                            break;
                                        }
                                    }
                                }
                                // Unwraps a jump across the ±180 boundary: a previous 170 and a
                                // new -175 differ by 345, so the previous angle becomes -190 and
                                // the step is 15 degrees rather than -345.
                                if (previousAngle - angle > 270.0F) {
                                    previousAngle -= 360.0F;
                                } else if (angle - previousAngle > 270.0F) {
                                    previousAngle += 360.0F;
                                }
                                angleSamples.add(new AngleSample(pointerId, angle));
                                angleSum = angle - previousAngle + angleSum;
                            }
                        }
                        // The average per-pointer change is added to the stored angle, so the
                        // angle keeps the total rotation since the multi-pointer gesture began;
                        // e.g. a base of 10 with changes of 4 and 6 gives 15.
                        float averageDelta = angleSum / angleSamples.size();
                        float baseAngle = previousRotation != null ? previousRotation.angle : 0.0F;
                        rotationState = new RotationState(baseAngle + averageDelta, rotationCenter, angleSamples);
                    }
                    if (rotationState != null) {
                        // Rotation is sent through recordScroll, with the last argument false
                        // while the gesture continues.
                        detector.recorder.recordScroll(now, ids, nodeInfoList, (int) ((PointF) rotationState.center).x, (int) ((PointF) rotationState.center).y, rotationState.angle, false);
                    }
                    detector.rotationState = rotationState;

                    // scale: average change of each pointer's distance from the focal point
                    ScaleState previousScale = detector.scaleState;
                    PointF scaleCenter = GestureRecorder.focalPoint(event, offsetX, offsetY);
                    ScaleState scaleState;
                    if (scaleCenter == null) {
                        scaleState = null;
                    } else {
                        boolean pointerUp = EventEmitter.isPointerUp(event);
                        ArrayList<DistanceSample> distanceSamples = new ArrayList<>(event.getPointerCount());
                        int pointerCount = event.getPointerCount();
                        float distanceSum = 0.0F;
                        for (int i = 0; i < pointerCount; i++) {
                            if (!pointerUp || event.getActionIndex() != i) {
                                float dx = scaleCenter.x - (event.getX(i) + offsetX);
                                float dy = scaleCenter.y - (event.getY(i) + offsetY);
                                int pointerId = event.getPointerId(i);
                                // Each pointer's distance from the focal point: spreading the
                                // fingers raises the sum of changes and pinching lowers it.
                                float distance = (float) Math.sqrt(dy * dy + dx * dx);
                                float previousDistance = distance;
                                if (previousScale != null) {
                                    List previousDistances = (List) previousScale.distances;
                                    if (previousDistances != null) {
                                        for (Object sample : previousDistances) {
                                            if (((DistanceSample) sample).pointerId == pointerId) {
                                                previousDistance = ((DistanceSample) sample).distance;
                                                break;
                                            }
                                        }
                                    }
                                }
                                distanceSamples.add(new DistanceSample(pointerId, distance));
                                distanceSum = distance - previousDistance + distanceSum;
                            }
                        }
                        // The span accumulates like the angle but is truncated to int on each
                        // move, so a base of 100 with an average change of 2.6 stores 102 and the
                        // 0.6 is lost.
                        float averageDelta = distanceSum / distanceSamples.size();
                        int baseSpan = previousScale != null ? previousScale.span : 0;
                        scaleState = new ScaleState((int) (baseSpan + averageDelta), scaleCenter, distanceSamples);
                    }
                    if (scaleState != null) {
                        // Scale is sent through recordTouchMove, with the last argument false
                        // while the gesture continues.
                        detector.recorder.recordTouchMove(now, ids, nodeInfoList, (int) ((PointF) scaleState.center).x, (int) ((PointF) scaleState.center).y, scaleState.span, false);
                    }
                    detector.scaleState = scaleState;
                }

            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                HashMap<Integer, PointerRecord> activePointers = detector.activePointers;
                ArrayList<Integer> tapPointerIds = detector.tapPointerIds;
                Collection<PointerRecord> pointers = activePointers.values();
                // Ids are gathered before the lifted pointer is removed, so the closing gesture
                // records still include it.
                int[] ids = new int[pointers.size()];
                int index = 0;
                for (PointerRecord pointer : pointers) {
                    ids[index] = pointer.pointerId;
                    index++;
                }
                // A lift for an untracked pointer returns at once and leaves the tap and
                // long-press flags as they were.
                mp = activePointers.remove(EventEmitter.actionPointerId(event));
                if (mp == null) {
                    return;
                }
                x = (int) (EventEmitter.pointerX(event) + offsetX);
                y = (int) (EventEmitter.pointerY(event) + offsetY);
                detector.recorder.recordEvent(
                        now, mp.pointerId, x, y, mp.kind, false, nodeInfoList, true);
                // The pointer count includes the lifting pointer, so 2 means a two-finger gesture
                // is dropping to one. The last rotation and scale are re-sent with the last
                // argument true and then cleared.
                if (event.getPointerCount() == 2) {
                    RotationState rotationState = detector.rotationState;
                    if (rotationState != null) {
                        detector.recorder.recordScroll(now, ids, nodeInfoList, (int) ((PointF) rotationState.center).x, (int) ((PointF) rotationState.center).y, rotationState.angle, true);
                    }
                    ScaleState scaleState = detector.scaleState;
                    if (scaleState != null) {
                        detector.recorder.recordTouchMove(now, ids, nodeInfoList, (int) ((PointF) scaleState.center).x, (int) ((PointF) scaleState.center).y, scaleState.span, true);
                    }
                    detector.rotationState = null;
                    detector.scaleState = null;
                } else if (detector.tapPending && now - detector.downTime <= ViewConfiguration.getTapTimeout()) {
                    tapPointerIds.add(mp.pointerId);
                    // On the second tap of a double tap, any queued single-tap and multi-tap
                    // messages are replaced by one multi-tap message carrying every id collected
                    // since the first down.
                    if (detector.doubleTapPending) {
                        detector.handler.removeMessages(0);
                        detector.handler.removeMessages(1);
                        int[] pointerIds = CollectionsKt.toIntArray(tapPointerIds);
                        // Both tap messages wait the double-tap timeout plus the tap timeout, e.g.
                        // 300 + 100 = 400 ms, which leaves time for a following down to turn a
                        // single tap into a multi tap before delivery.
                        detector.handler.sendMessageDelayed(detector.handler.obtainMessage(1, new MultiTapData(now, pointerIds, nodeInfoList, callback)), ViewConfiguration.getDoubleTapTimeout() + ViewConfiguration.getTapTimeout());
                    } else {
                        detector.handler.sendMessageDelayed(detector.handler.obtainMessage(0, new PressPayload(now, mp.pointerId, nodeInfoList, callback)), ViewConfiguration.getDoubleTapTimeout() + ViewConfiguration.getTapTimeout());
                    }
                    // The next first-finger down reads this to decide whether it starts a double
                    // tap.
                    detector.lastTapTime = now;
                }
                // Every tracked lift ends the pending tap and long press, whichever branch ran
                // above.
                detector.doubleTapPending = false;
                detector.longPressPending = false;
                detector.tapPending = false;
                detector.handler.removeMessages(2);
                return;
            }
        }
    }

    /**
     * Keeps the latest frame, replacing the previous one.
     */
    @Override
    public void onFrame(DrawFrame frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        this.frame = frame;
    }
}
