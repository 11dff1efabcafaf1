/*
 * Carries what the single-tap message needs: a timestamp, the one pointer's id, a pointers list
 * and a callback. All four are fixed when the payload is built.
 */
package gesture;

import java.util.List;

import app.interaction.InteractionCallback;

/** Payload of the single-tap message. */
public final class PressPayload {
    public final long timestamp;
    public final int pointerId;
    public final List pointers;
    public final InteractionCallback legacyData;

    public PressPayload(long timestamp, int pointerId, List pointers, InteractionCallback legacyData) {
        this.timestamp = timestamp;
        this.pointerId = pointerId;
        this.pointers = pointers;
        this.legacyData = legacyData;
    }
}
