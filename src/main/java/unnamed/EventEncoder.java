/*
 * Encoder that sets up ten event-type encoders at class load and rejects every value passed to
 * encode. No value leaves encode normally.
 */
package unnamed;

public final class EventEncoder implements Encoder {
    /**
     * Shared instance, and the static block below runs before it is first used.
     */
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        // Each of the ten calls builds a one-entry map from EventType.class to an encoder numbered
        // 1 to 10, all using the same default, and passes it to copyIntoUnmodifiable.
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(
                EventType.class, new ClassEventEncoder(1, EventDefault.DEFAULT)));
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(
                EventType.class, new ClassEventEncoder(2, EventDefault.DEFAULT)));
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(
                EventType.class, new ClassEventEncoder(3, EventDefault.DEFAULT)));
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(
                EventType.class, new ClassEventEncoder(4, EventDefault.DEFAULT)));
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(
                EventType.class, new ClassEventEncoder(5, EventDefault.DEFAULT)));
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(
                EventType.class, new ClassEventEncoder(6, EventDefault.DEFAULT)));
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(
                EventType.class, new ClassEventEncoder(7, EventDefault.DEFAULT)));
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(
                EventType.class, new ClassEventEncoder(8, EventDefault.DEFAULT)));
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(
                EventType.class, new ClassEventEncoder(9, EventDefault.DEFAULT)));
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(
                EventType.class, new ClassEventEncoder(10, EventDefault.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value first casts context to Writer, which throws ClassCastException when context
        // is not one. After that, throw null raises a NullPointerException.
        if(value == null) {
            Writer writer = (Writer) context;
            throw null;
        }

        // Any non-null value fails the same way.
        throw new ClassCastException();
    }
}
