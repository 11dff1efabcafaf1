/*
 * Records an accepted interaction in the shared InteractionHub store, then forwards it to every
 * registered observer. Events whose class is not in trackedTypes are dropped before either step.
 * Under the store's monitor the event is inserted by timestamp, its callback stored by id, and
 * expired entries pruned from the front. Observers are called after the lock is released.
 */
package app.compose.touch

import app.interaction.Interaction
import app.interaction.InteractionCallback
import app.workprogress.EventEmitter

class InteractionDispatcher {
    
    fun dispatch(event: Interaction, callback: InteractionCallback?) {
        // This compares the exact runtime class, so a subclass not itself listed is dropped.
        if (event::class !in InteractionHub.trackedTypes) {
            return
        }
        val store = InteractionHub.store
        synchronized(store) {
            // Keeping the list sorted by timestamp lets the pruning loop stop at the first entry
            // that is still fresh.
            EventEmitter.insertSorted(store.interactions, event) { it.timestamp }
            callback?.let { cb ->
                store.responsesById[event.id] = cb
            }
            val now = System.currentTimeMillis()
            val iterator = store.interactions.iterator()
            // drop interactions older than the tracker's maximum age
            while (iterator.hasNext()) {
                val item = iterator.next()
                // With expiryMillis 1000 and now 5000, an item at 3900 goes (1100 > 1000) while
                // one at 4000 stays and ends the loop.
                if (now - item.timestamp > store.expiryMillis) {
                    store.responsesById.remove(item.id)
                    iterator.remove()
                } else {
                    break
                }
            }
        }
        val observers = InteractionHub.observers
        // Indexed access avoids creating an iterator; other lists fall through to the for loop.
        if (observers is RandomAccess) {
            var i = 0
            val size = observers.size
            while (i < size) {
                val observer = observers[i]
                observer.dispatch(event, callback)
                i++
            }
            return
        }
        for (observer in observers) {
            observer.dispatch(event, callback)
        }
    }
}
