// Stand-in for Cloud Firestore's DocumentSnapshot (the service is not served): the fields of one
// document read from its JSON file.
package com.google.firebase.firestore;

import org.json.JSONObject;

public class DocumentSnapshot {
    private final String path;
    private final JSONObject data;

    DocumentSnapshot(String path, JSONObject data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Boolean getBoolean(String field) {
        if (data == null || !data.has(field)) return null;
        return data.optBoolean(field);
    }
}
