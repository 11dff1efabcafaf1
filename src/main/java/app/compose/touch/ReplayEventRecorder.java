/*
 * Turns touch results from a ComposeTouchHandler into interaction events. Each method draws a
 * fresh id, resolves the element list into view paths against the handler's current frame, and
 * emits the event to the handler's dispatcher.
 */
package app.compose.touch;

import java.util.ArrayList;
import java.util.List;

import app.interaction.EventInteraction;
import app.interaction.ScrollInteraction;
import app.interaction.TouchMoveInteraction;
import app.replay.wireframe.DrawFrame;
import app.replay.wireframe.EnumNames;
import app.workprogress.EventEmitter;

public final class ReplayEventRecorder {
    public final ComposeTouchHandler owner;

    public ReplayEventRecorder(ComposeTouchHandler composeTouchHandler) {
        this.owner = composeTouchHandler;
    }

    /**
     * Returns null when either input is null; otherwise builds paths with partial matches
     * disabled, so a path that breaks off partway becomes an empty list rather than a prefix.
     */
    public static List buildPathsOrNull(List list, DrawFrame drawFrame) {
        if (list == null || drawFrame == null) {
            return null;
        }
        return ViewPathBuilder.buildPaths(list, drawFrame, false);
    }

    public final void recordScroll(long j, int[] iArr, ArrayList arrayList, int i, int i2, float f, boolean z) {
        ComposeTouchHandler composeTouchHandler = this.owner;
        EventEmitter.emit(composeTouchHandler.owner, new ScrollInteraction(EventEmitter.nextId(), j, iArr, buildPathsOrNull(arrayList, composeTouchHandler.frame), i, i2, f, z));
    }

    public final void recordTouchMove(long j, int[] iArr, ArrayList arrayList, int i, int i2, int i3, boolean z) {
        ComposeTouchHandler composeTouchHandler = this.owner;
        EventEmitter.emit(composeTouchHandler.owner, new TouchMoveInteraction(EventEmitter.nextId(), j, iArr, buildPathsOrNull(arrayList, composeTouchHandler.frame), i, i2, i3, z));
    }

    public final void recordEvent(long j, int i, int i2, int i3, int i4, boolean z, ArrayList arrayList, boolean z2) {
        EnumNames.throwIfNullParameter(i4, "type");
        ComposeTouchHandler composeTouchHandler = this.owner;
        InteractionDispatcher interactionDispatcher = composeTouchHandler.owner;
        int nextId = EventEmitter.nextId();
        // A type of 0 ends in a NullPointerException from throw null; types are 1-based indexes
        // into ModeMapping.mappingTable.
        if (i4 == 0) {
            throw null;
        }
        int i5 = ModeMapping.mappingTable[i4 - 1];
        // Table values 1, 2, 3 and 4 become 1, 3, 2 and 4, and anything else becomes 5; together
        // with the table this maps types 1–4 to 1–4, e.g. type 2 reads 3 and becomes 2, while a
        // zero slot gives 5.
        int i6 = 1;
        if (i5 != 1) {
            if (i5 == 2) {
                i6 = 3;
            } else if (i5 == 3) {
                i6 = 2;
            } else if (i5 != 4) {
                i6 = 5;
            } else {
                i6 = 4;
            }
        }
        EventEmitter.emit(interactionDispatcher, new EventInteraction(nextId, j, i, i2, i3, i6, z, buildPathsOrNull(arrayList, composeTouchHandler.frame), z2));
    }
}
