package unnamed;

// A field's encoding: its tag number and span.
public final class ClassSpanMapper {
    public final int tag;
    public final SpanHolder span;

    public ClassSpanMapper(int tag, SpanHolder span) {
        this.tag = tag;
        this.span = span;
    }
}
