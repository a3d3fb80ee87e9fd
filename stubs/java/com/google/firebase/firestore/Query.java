/* Stand-in for Cloud Firestore's Query (not served here): equality filters over one collection. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Query {
    final FirebaseFirestore store;
    final String path;
    private final Query parent;
    private final String field;
    private final Object value;

    Query(FirebaseFirestore store, String path, Query parent, String field, Object value) {
        this.store = store;
        this.path = path;
        this.parent = parent;
        this.field = field;
        this.value = value;
    }

    public Query whereEqualTo(String field, Object value) {
        return new Query(store, path, this, field, value);
    }

    private boolean matches(DocumentSnapshot doc) {
        // Objects.equals means a Long 1 does not match a Double 1.0 here, though Firestore
        // compares numbers by value.
        return (parent == null || parent.matches(doc))
            && (field == null || (doc.contains(field) && Objects.equals(doc.get(field), value)));
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> hits = new ArrayList<>();
        for (DocumentSnapshot doc : store.documents(path)) {
            if (matches(doc)) hits.add(doc);
        }
        return Tasks.forResult(new QuerySnapshot(hits));
    }
}
