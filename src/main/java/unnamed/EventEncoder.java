package unnamed;

public final class EventEncoder implements Encoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        Class<EventType> type = EventType.class;
        EventDefault encoding = EventDefault.DEFAULT;
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(type, new ClassEventEncoder(1, encoding)));
        Class<EventType> type1 = EventType.class;
        EventDefault encoding1 = EventDefault.DEFAULT;
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(type1, new ClassEventEncoder(2, encoding1)));
        Class<EventType> type2 = EventType.class;
        EventDefault encoding2 = EventDefault.DEFAULT;
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(type2, new ClassEventEncoder(3, encoding2)));
        Class<EventType> type3 = EventType.class;
        EventDefault encoding3 = EventDefault.DEFAULT;
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(type3, new ClassEventEncoder(4, encoding3)));
        Class<EventType> type4 = EventType.class;
        EventDefault encoding4 = EventDefault.DEFAULT;
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(type4, new ClassEventEncoder(5, encoding4)));
        Class<EventType> type5 = EventType.class;
        EventDefault encoding5 = EventDefault.DEFAULT;
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(type5, new ClassEventEncoder(6, encoding5)));
        Class<EventType> type6 = EventType.class;
        EventDefault encoding6 = EventDefault.DEFAULT;
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(type6, new ClassEventEncoder(7, encoding6)));
        Class<EventType> type7 = EventType.class;
        EventDefault encoding7 = EventDefault.DEFAULT;
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(type7, new ClassEventEncoder(8, encoding7)));
        Class<EventType> type8 = EventType.class;
        EventDefault encoding8 = EventDefault.DEFAULT;
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(type8, new ClassEventEncoder(9, encoding8)));
        Class<EventType> type9 = EventType.class;
        EventDefault encoding9 = EventDefault.DEFAULT;
        CodeUtils.copyIntoUnmodifiable(CodeUtils.newEncoderMap(type9, new ClassEventEncoder(10, encoding9)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if(value == null) {
            Writer writer = (Writer) context;
            throw null;
        }

        throw new ClassCastException();
    }
}
