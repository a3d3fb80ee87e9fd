/* Stand-in for Cloud Firestore's DocumentReference (not served here): set(map) stores the fields. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore store, String collectionPath, String id) {
        this.store = store;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() { return id; }

    public CollectionReference collection(String name) {
        return new CollectionReference(store, collectionPath + "/" + id + "/" + name);
    }

    /** Replaces the document with the map's fields; only maps are accepted here. */
    public Task<Void> set(Object data) {
        if (!(data instanceof Map)) {
            return Tasks.forException(new IllegalArgumentException("Only maps can be stored: " + data));
        }
        Map<String, Object> fields = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) fields.put(String.valueOf(e.getKey()), e.getValue());
        store.put(collectionPath, id, fields);
        // The Task is already complete on return, whereas Firestore's completes only once the
        // backend accepts the write.
        return Tasks.forResult(null);
    }
}
