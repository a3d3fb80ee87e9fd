package unnamed;

// Writes a value to a context (an output writer).
public interface Encoder {
    void encode(Object value, Object context);
}
