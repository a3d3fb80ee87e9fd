package unnamed;

// A field's encoding: its tag number and payload.
public final class ClassEventMapper {
    public final int tag;
    public final PayloadHolder payload;

    public ClassEventMapper(int tag, PayloadHolder payload) {
        this.tag = tag;
        this.payload = payload;
    }
}
