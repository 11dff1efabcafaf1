// Stand-in for Cloud Firestore's FirebaseFirestore (the service is not served): documents are read from
// JSON files shipped with the app, assets/firestore/<collection>/<document>.json; documents written in
// this process are kept in memory and read first.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final Context context;
    /** Documents written in this process, by path. */
    final java.util.Map<String, java.util.Map<String, Object>> written = new java.util.HashMap<>();

    FirebaseFirestore(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
