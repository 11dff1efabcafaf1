// Stand-in for Cloud Firestore's DocumentReference (the service is not served): get reads the document's
// JSON file from the app's assets; a missing file is a document that does not exist.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        try (InputStream in = firestore.context.getAssets().open("firestore/" + path + ".json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Tasks.forResult(new DocumentSnapshot(path, new JSONObject(json)));
        } catch (FileNotFoundException e) {
            return Tasks.forResult(new DocumentSnapshot(path, null));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
