/*
 * Wraps a TypedValue with a presence flag, so a present null (ABSENT) stays distinct from no
 * result (EMPTY), which only this package can reach.
 */
package unnamed;

import java.util.NoSuchElementException;

// A selector's result: empty (Outcome.FAILED) or present; ABSENT is present with no value.
public final class Maybe {
    public static final Maybe ABSENT = new Maybe(true, null);
    static final Maybe EMPTY = new Maybe(false, null);
    private final boolean present;
    private final TypedValue value;

    private Maybe(boolean present, TypedValue value) {
        this.present = present;
        this.value = value;
    }

    public static Maybe of(TypedValue value) {
        // A null value reuses the shared ABSENT rather than allocating.
        return value == null ? ABSENT : new Maybe(true, value);
    }

    public boolean isEmpty() {
        return !present;
    }

    public TypedValue value() {
        // Throws only on EMPTY; ABSENT passes and returns null.
        if (!present) throw new NoSuchElementException("empty Maybe");
        return value;
    }
}
