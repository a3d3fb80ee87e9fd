/*
 * Message with a float scale and a one-of payload whose active field is tracked by payloadCase_, 0
 * when unset. A default instance is registered at class load.
 */
package unnamed;

public final class ProtoConfigRecord extends ProtoMessage {
    private static final ProtoConfigRecord DEFAULT_INSTANCE = new ProtoConfigRecord();
    private Object payload_;
    private float scale_;
    private int payloadCase_ = 0;

    static {
        ProtoMessage.registerDefault(ProtoConfigRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage message) {
        // Codes are shifted down by one: 1 gives the byte 1, 3 the layout, 4 a new instance, 5 a
        // builder and 6 the default. Every other code, including 2, gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoConfigRecord();
            case 4:
                return new ProtoConfigRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
