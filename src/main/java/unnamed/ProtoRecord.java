/*
 * Message with two int fields, a float and a bytes field that starts as the shared empty value. A
 * default instance is registered at class load.
 */
package unnamed;

public final class ProtoRecord extends ProtoMessage {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int quantity_;
    private int sequence_;
    private float ratio_;
    private ProtoBytes extras_ = ProtoBytes.EMPTY;

    static {
        ProtoMessage.registerDefault(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage message) {
        // Codes are shifted down by one: 1 gives the byte 1, 3 the four-field layout, 4 a new
        // instance, 5 a builder and 6 the default. Every other code, including 2, gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
