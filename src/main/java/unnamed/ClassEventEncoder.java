package unnamed;

// A field's encoding: its tag number and encoding.
public final class ClassEventEncoder {
    public final int tag;
    public final EventDefault encoding;

    public ClassEventEncoder(int tag, EventDefault encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
