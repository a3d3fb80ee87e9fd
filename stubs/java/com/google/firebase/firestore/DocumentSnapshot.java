/* Stand-in for Cloud Firestore's DocumentSnapshot (not served here). */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() { return id; }

    public boolean contains(String field) { return data.containsKey(field); }

    public Object get(String field) { return data.get(field); }

    /**
     * The field as [type]; null when absent, and an error when it holds another type. As in
     * Firestore, a number converts only to a concrete class such as Double or Long, not to Number.
     */
    public <T> T get(String field, Class<T> type) {
        Object value = data.get(field);
        if (value == null) return null;
        if (type == Number.class) throw new RuntimeException("Values can't be read as Number: field " + field);
        if (!type.isInstance(value)) {
            throw new RuntimeException("Field " + field + " is a " + value.getClass().getSimpleName() + ", not " + type.getSimpleName());
        }
        return type.cast(value);
    }
}
