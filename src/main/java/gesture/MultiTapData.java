/*
 * Carries what the multi-tap message needs: a timestamp, the ids of the pointers involved, a
 * pointers list and a callback. All four are set once, at construction.
 */
package gesture;

import java.util.List;

import app.interaction.InteractionCallback;

/** Payload of the multi-tap message. */
public final class MultiTapData {
    public final long timestamp;
    public final int[] pointerIds;
    public final List pointers;
    public final InteractionCallback legacyData;

    public MultiTapData(long timestamp, int[] pointerIds, List pointers, InteractionCallback legacyData) {
        this.timestamp = timestamp;
        this.pointerIds = pointerIds;
        this.pointers = pointers;
        this.legacyData = legacyData;
    }
}
