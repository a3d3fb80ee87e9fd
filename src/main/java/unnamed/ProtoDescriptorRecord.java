/*
 * Message holding a repeated items_ field that starts as the shared empty list. A default instance
 * is registered at class load.
 */
package unnamed;

public final class ProtoDescriptorRecord extends ProtoMessage {
    private static final ProtoDescriptorRecord DEFAULT_INSTANCE = new ProtoDescriptorRecord();
    private ProtoList items_ = ProtoLists.EMPTY;

    static {
        ProtoMessage.registerDefault(ProtoDescriptorRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage message) {
        // Codes are shifted down by one: 1 gives the byte 1, 3 a layout that also names
        // DescriptorItem.class, 4 a new instance, 5 a builder and 6 the default. Other codes give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", DescriptorItem.class});
            case 3:
                return new ProtoDescriptorRecord();
            case 4:
                return new ProtoDescriptorRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
