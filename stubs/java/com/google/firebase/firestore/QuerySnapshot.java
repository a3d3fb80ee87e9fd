/* Stand-in for Cloud Firestore's QuerySnapshot (not served here). */
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) { this.documents = Collections.unmodifiableList(documents); }

    /**
     * Returns one shared unmodifiable list, unlike Firestore, which builds a new list on each
     * call.
     */
    public List<DocumentSnapshot> getDocuments() { return documents; }

    public int size() { return documents.size(); }
}
