/*
 * Stand-in for Cloud Firestore (not served here): an in-memory store of documents keyed by
 * collection path and id. reset() empties it.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() { return INSTANCE; }

    public static void reset() {
        synchronized (INSTANCE) { INSTANCE.collections.clear(); }
    }

    public CollectionReference collection(String path) { return new CollectionReference(this, path); }

    synchronized void put(String collectionPath, String id, Map<String, Object> data) {
        collections.computeIfAbsent(collectionPath, k -> new TreeMap<>()).put(id, data);
    }

    /** The collection's documents in id order, as Firestore answers a query without orderBy. */
    synchronized List<DocumentSnapshot> documents(String collectionPath) {
        List<DocumentSnapshot> out = new ArrayList<>();
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                out.add(new DocumentSnapshot(e.getKey(), e.getValue()));
            }
        }
        return out;
    }
}
