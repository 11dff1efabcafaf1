// Stand-in for Cloud Firestore's CollectionReference (the service is not served).
package com.google.firebase.firestore;

public class CollectionReference {
    final FirebaseFirestore firestore;
    final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** Stores the data as a new document with a fresh id. */
    public com.google.android.gms.tasks.Task<DocumentReference> add(Object data) {
        DocumentReference document = document(java.util.UUID.randomUUID().toString());
        document.set(data);
        return com.google.android.gms.tasks.Tasks.forResult(document);
    }
}
