/*
 * Keeps a time-ordered list of recent interactions and a map from interaction id to its callback,
 * with both guarded by the instance lock.
 */
package app.compose.touch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.interaction.Interaction;
import app.interaction.InteractionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionTracker {
    /**
     * Must stay ordered oldest first, because pruning stops at the first entry still inside the
     * expiry window.
     */
    public final ArrayList<Interaction> interactions = new ArrayList<>(500);
    public final HashMap<Integer, InteractionCallback> responsesById = new HashMap<>(500);
    public final long expiryMillis = 180000;

    // Drops interactions older than expiryMillis before returning the list.
    public final synchronized ArrayList getInteractions() {
        long j = System.currentTimeMillis();
        Iterator iterator = interactions.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "interactions.iterator()");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
            Interaction interaction = (Interaction) next;
            // With now = 1,000,000 ms, an entry stamped 800,000 is 200,000 ms old, over the
            // 180,000 limit, so it is dropped along with its callback; an entry stamped 850,000
            // ends the loop.
            if (j - interaction.getTimestamp() <= expiryMillis) {
                break;
            }
            responsesById.remove(Integer.valueOf(interaction.getId()));
            iterator.remove();
        }
        // The live internal list is returned, not a copy, so the caller sees later changes to it.
        return interactions;
    }

    public final synchronized InteractionCallback getState(Interaction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        // Returns null for an unknown id, including one that has already been pruned.
        return (InteractionCallback) responsesById.get(Integer.valueOf(interaction.getId()));
    }
}
