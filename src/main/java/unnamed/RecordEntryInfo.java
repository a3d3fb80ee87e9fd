/*
 * Carries a RecordEntry's four values as a message. Its setters are static and write into the
 * instance they are given. A single default instance is registered with the base class when the
 * class loads. That instance seeds each builder and answers dynamicMethod's default-instance
 * request.
 */
package unnamed;

// Message form of a RecordEntry (RecordMapper.toProto).
public final class RecordEntryInfo extends GeneratedMessageBase {
    private static final RecordEntryInfo DEFAULT_INSTANCE = new RecordEntryInfo();
    /**
     * Starts as the empty string, so getTypeName never returns null; setTypeName refuses null to
     * keep that.
     */
    private String typeName = "";
    private int status;
    private int entryId;
    private int prefixType;

    static {
        registerDefault(RecordEntryInfo.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setTypeName(RecordEntryInfo message, String value) {
        if (value == null) throw new NullPointerException("typeName");
        message.typeName = value;
    }

    public static void setStatus(RecordEntryInfo message, int value) {
        message.status = value;
    }

    public static void setEntryId(RecordEntryInfo message, int value) {
        message.entryId = value;
    }

    public static void setPrefixType(RecordEntryInfo message, int value) {
        message.prefixType = value;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getStatus() {
        return status;
    }

    public int getEntryId() {
        return entryId;
    }

    public int getPrefixType() {
        return prefixType;
    }

    /**
     * Serves the base class's requests by code: a fresh empty instance, a new builder or the
     * shared default.
     */
    @Override
    public Object dynamicMethod(int method, GeneratedMessageBase other) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordEntryInfo();
            case NEW_BUILDER:
                return newBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Answers 1 every time, so each instance reports itself initialized.
                return (byte) 1;
            default:
                // Any other method code gets null.
                return null;
        }
    }
}
