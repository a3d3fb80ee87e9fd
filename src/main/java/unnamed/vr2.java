package unnamed;

// Writes a value to a context (an output writer).
public interface vr2 {
    void encode(Object value, Object context);
}
