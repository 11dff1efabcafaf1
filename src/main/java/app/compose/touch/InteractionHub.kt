/*
 * Process-wide singleton holding the shared interaction state: the store that dispatchers write
 * into, the observers they forward to, the set of accepted event classes, and the listeners built
 * when the object initializes. All five listeners in handlers share one InteractionDispatcher, so
 * their events pass the same type filter and land in the same store. Several imports are renamed
 * with aliases, so a name here may not match the imported class; go by the import.
 */
package app.compose.touch

import app.interaction.OverlayBoundsInteraction as ClickEvent
import app.interaction.MultiTapEvent as DoubleTapEvent
import app.interaction.FocusEvent
import app.interaction.EventInteraction as Interaction
import app.interaction.KeyInteraction as KeyPressEvent
import app.interaction.LegacyMultiTapEvent
import app.interaction.LongPressEvent
import app.interaction.TouchMoveInteraction as PinchEvent
import app.interaction.ScrollInteraction as RotationEvent
import app.interaction.OrientationInteraction as ScrollEvent
import app.interaction.TapEvent
import app.window.ActivityLifecycleListener
import java.util.ArrayList
import java.util.HashSet
import kotlin.reflect.KClass
import tasks.TaskRunner

object InteractionHub {
    
    /**
     * InteractionDispatcher.dispatch mutates this only while holding its monitor.
     */
    val store: InteractionTracker = InteractionTracker()
    var enabled: Boolean = false
    /**
     * Each entry receives every event that passes the type filter, in list order.
     */
    val observers: ArrayList<InteractionDispatcher> = ArrayList()
    
    /**
     * Matched by exact runtime class, so each concrete event type must be listed itself.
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
    
    @JvmField
    val handlers: ArrayList<InteractionListener> = ArrayList<InteractionListener>().apply {
        // One dispatcher is shared by every listener created below.
        val dispatcher = InteractionDispatcher()
        add(ComposeTouchHandler(dispatcher))
        add(KeyInteractionListener(dispatcher))
        add(OverlayManager(dispatcher))
        add(EditTextFocusTracker(dispatcher))
        add(OrientationTracker(dispatcher))
    }
    
    val runner: TaskRunner = TaskRunner(1)
    
    val callbacks: ActivityLifecycleListener = ActivityLifecycleListener(1)
}
