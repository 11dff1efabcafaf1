package app.compose.touch

import events.ClickEvent
import events.DoubleTapEvent
import events.FocusEvent
import events.Interaction
import events.KeyPressEvent
import events.LegacyMultiTapEvent
import events.LongPressEvent
import events.PinchEvent
import events.RotationEvent
import events.ScrollEvent
import events.TapEvent
import java.util.ArrayList
import java.util.HashSet
import kotlin.reflect.KClass
import tasks.TaskRunner

object InteractionHub {
    
    val store: InteractionTracker = InteractionTracker()
    var enabled: Boolean = false
    val observers: ArrayList<InteractionDispatcher> = ArrayList()
    
    /**
     * Lookups compare exact classes, so a subclass of a listed type is not tracked unless it is
     * listed itself.
     */
    val trackedTypes: HashSet<KClass<*>> = hashSetOf(
        LegacyMultiTapEvent::class,
        TapEvent::class,
        ScrollEvent::class,
        FocusEvent::class,
        LongPressEvent::class,
        Interaction::class,
        KeyPressEvent::class,
        DoubleTapEvent::class,
        PinchEvent::class,
        RotationEvent::class,
        ClickEvent::class
    )
    
    /**
     * All five listeners share one dispatcher instance, so their events are filtered and stored by
     * the same dispatch path.
     */
    val handlers: ArrayList<InteractionListener> = ArrayList<InteractionListener>().apply {
        val dispatcher = InteractionDispatcher()
        add(ComposeTouchHandler(dispatcher))
        add(KeyInteractionListener(dispatcher))
        add(OverlayManager(dispatcher))
        add(EditTextFocusTracker(dispatcher))
        add(OrientationTracker(dispatcher))
    }
    
    val runner: TaskRunner = TaskRunner(1)
    
    val callbacks: LifecycleCallbacks = LifecycleCallbacks()
}
