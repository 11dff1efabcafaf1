// Stand-in for Cloud Firestore's Timestamp (com.google.firebase.Timestamp; Firestore is not served): a point in time.
package com.google.firebase;

import java.util.Date;

public final class Timestamp {
    private final Date date;

    public Timestamp(Date date) {
        this.date = new Date(date.getTime());
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
    }

    public Date toDate() {
        return new Date(date.getTime());
    }

    @Override
    public String toString() {
        return "Timestamp(" + date.getTime() + ")";
    }
}
