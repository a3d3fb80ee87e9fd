/*
 * Builds Entry records and wraps plain Java values as present Maybe instances tagged with a
 * ValueKind. wrap passes a TypedValue through as it is, picks the kind from the Java type of
 * anything else, and stores a string kind as its toString text.
 */
package unnamed;

public final class ValueUtil {
    private ValueUtil() {}

    // A keyed entry with its option.
    public static final class Entry {
        public final EntryKey key;
        public final EntryValue value;
        public final EntryOption option;

        Entry(EntryKey key, EntryValue value, EntryOption option) {
            this.key = key;
            this.value = value;
            this.option = option;
        }
    }

    public static Entry entryOf(EntryKey key, EntryValue value, EntryOption option) {
        return new Entry(key, value, option);
    }

    // value as a present Maybe, its kind taken from its Java type; null gives Maybe.ABSENT.
    public static <T> Maybe wrap(T value) {
        if (value == null) return Maybe.ABSENT;
        if (value instanceof TypedValue) return Maybe.of((TypedValue) value);
        // The checks run in order: a StringBuilder becomes STRING, an Integer NUMBER, a Boolean
        // BOOLEAN, and a List falls through to OBJECT.
        ValueKind kind = value instanceof CharSequence ? ValueKind.STRING
                : value instanceof Number ? ValueKind.NUMBER
                : value instanceof Boolean ? ValueKind.BOOLEAN : ValueKind.OBJECT;
        return Maybe.of(new TypedValue(kind, kind == ValueKind.STRING ? value.toString() : value));
    }
}
