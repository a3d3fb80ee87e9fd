package unnamed;

// A value with its kind, as a Maybe holds it. Only STRING, NUMBER and BOOLEAN values have text.
public final class TypedValue {
    public final ValueKind kind;
    public final Object raw;

    public TypedValue(ValueKind kind, Object raw) {
        this.kind = kind;
        this.raw = raw;
    }

    public ValueKind kind() {
        return kind;
    }

    public String text() {
        if (kind == ValueKind.NULL || kind == ValueKind.OBJECT) throw new IllegalStateException(kind + " has no text");
        return String.valueOf(raw);
    }
}
