// Stand-in for Cloud Firestore's FieldValue (the service is not served): the increment and server-time
// markers an update applies to a stored document.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

public final class FieldValue {
    private final long increment;
    private final boolean serverTimestamp;

    private FieldValue(long increment, boolean serverTimestamp) {
        this.increment = increment;
        this.serverTimestamp = serverTimestamp;
    }

    public static FieldValue increment(long delta) {
        return new FieldValue(delta, false);
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(0, true);
    }

    /** The field's new value given its current one (a missing or non-number field counts as 0). */
    Object applyTo(Object current) {
        if (serverTimestamp) return Timestamp.now();
        long base = current instanceof Number ? ((Number) current).longValue() : 0L;
        return base + increment;
    }
}
