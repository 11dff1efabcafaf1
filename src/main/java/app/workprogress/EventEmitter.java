package app.workprogress;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.List;

import app.compose.touch.InteractionDispatcher;
import app.interaction.Interaction;
import kotlin.jvm.functions.Function1;

/**
 * Helpers of the interaction recorders: event ids, hand-off to the dispatcher, pointer reads and
 * the view a touch went to.
 */
public abstract class EventEmitter {
    private static int counter;
    private static Field firstTouchTargetField;
    private static Field touchTargetChildField;

    public static synchronized int nextId() {
        return counter++;
    }

    public static void emit(InteractionDispatcher dispatcher, Interaction interaction) {
        dispatcher.dispatch(interaction, null);
    }

    /** Inserts after every element whose key is not greater, so equal keys keep arrival order. */
    public static <T> void insertSorted(List<T> list, T item, Function1<? super T, Long> key) {
        long k = key.invoke(item);
        int i = list.size();
        while (i > 0 && key.invoke(list.get(i - 1)) > k) {
            i--;
        }
        list.add(i, item);
    }

    public static int actionPointerId(MotionEvent event) {
        return event.getPointerId(event.getActionIndex());
    }

    public static float pointerX(MotionEvent event) {
        return event.getX(event.getActionIndex());
    }

    public static float pointerY(MotionEvent event) {
        return event.getY(event.getActionIndex());
    }

    public static boolean isPointerUp(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
    }

    /** Up and cancel end the gesture, and dispatching them clears the touch targets. */
    public static boolean isPrimaryEvent(MotionEvent event) {
        int action = event.getActionMasked();
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }

    /** Follows ViewGroup.mFirstTouchTarget from the root down to the view that took the touch. */
    public static View getTouchedView(View root) {
        View view = root;
        try {
            if (firstTouchTargetField == null) {
                firstTouchTargetField = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
                firstTouchTargetField.setAccessible(true);
            }
            while (view instanceof ViewGroup) {
                Object target = firstTouchTargetField.get(view);
                if (target == null) {
                    break;
                }
                if (touchTargetChildField == null) {
                    touchTargetChildField = target.getClass().getDeclaredField("child");
                    touchTargetChildField.setAccessible(true);
                }
                View child = (View) touchTargetChildField.get(target);
                if (child == null) {
                    break;
                }
                view = child;
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
        return view;
    }
}
