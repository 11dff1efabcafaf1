// Stand-in for Cloud Firestore's DocumentReference (the service is not served): get reads a document written
// in this process, else its JSON file from the app's assets; a missing file is a document that does not exist.
// set and update write the in-process copy.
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
        java.util.Map<String, Object> stored = firestore.written.get(path);
        if (stored != null) {
            return Tasks.forResult(new DocumentSnapshot(path, new JSONObject(stored)));
        }
        try (InputStream in = firestore.context.getAssets().open("firestore/" + path + ".json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Tasks.forResult(new DocumentSnapshot(path, new JSONObject(json)));
        } catch (FileNotFoundException e) {
            return Tasks.forResult(new DocumentSnapshot(path, null));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /** Replaces the document with a map's entries or an object's getter values. */
    public Task<Void> set(Object data) {
        java.util.Map<String, Object> fields = new java.util.HashMap<>();
        if (data instanceof java.util.Map) {
            for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) data).entrySet()) {
                fields.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            for (java.lang.reflect.Method method : data.getClass().getMethods()) {
                String name = method.getName();
                if (name.startsWith("get") && name.length() > 3 && method.getParameterCount() == 0
                        && method.getDeclaringClass() != Object.class) {
                    try {
                        fields.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), method.invoke(data));
                    } catch (ReflectiveOperationException e) {
                        return Tasks.forException(e);
                    }
                }
            }
        }
        firestore.written.put(path, fields);
        return Tasks.forResult(null);
    }

    /** Sets field/value pairs, applying FieldValue markers to the stored value; the document must exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        java.util.Map<String, Object> fields = firestore.written.get(path);
        if (fields == null) {
            try (InputStream in = firestore.context.getAssets().open("firestore/" + path + ".json")) {
                JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                fields = new java.util.HashMap<>();
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fields.put(key, json.get(key));
                }
                firestore.written.put(path, fields);
            } catch (Exception e) {
                return Tasks.forException(new IllegalStateException("No document to update: " + path, e));
            }
        }
        java.util.List<Object> pairs = new java.util.ArrayList<>();
        pairs.add(field);
        pairs.add(value);
        java.util.Collections.addAll(pairs, moreFieldsAndValues);
        for (int i = 0; i + 1 < pairs.size(); i += 2) {
            String name = (String) pairs.get(i);
            Object newValue = pairs.get(i + 1);
            fields.put(name, newValue instanceof FieldValue ? ((FieldValue) newValue).applyTo(fields.get(name)) : newValue);
        }
        return Tasks.forResult(null);
    }
}
