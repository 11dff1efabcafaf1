package gesture;

import java.util.List;

/** Payload of the long-press message: the touched view's ancestor chain and the pointer id. */
public final class LongPressData {
    public final List pointers;
    public final int pointerId;

    public LongPressData(List pointers, int pointerId) {
        this.pointers = pointers;
        this.pointerId = pointerId;
    }
}
