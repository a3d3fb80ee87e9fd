/* Stand-in for Cloud Firestore's CollectionReference (not served here). */
package com.google.firebase.firestore;

import java.security.SecureRandom;

public class CollectionReference extends Query {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore store, String path) {
        super(store, path, null, null, null);
    }

    /** A new document with a random 20-character id, like Firestore's auto ids. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return document(id.toString());
    }

    public DocumentReference document(String id) { return new DocumentReference(store, path, id); }
}
