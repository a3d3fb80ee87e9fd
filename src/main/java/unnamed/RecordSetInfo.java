/*
 * Carries a RecordSet's primary id and its entries as a message. Its static setters write into the
 * instance they are given. Entries only grow through addEntry, in call order. getEntries hands out
 * a read-only view of the live list, so later adds show through it. The default instance is
 * registered with the base class at class load and seeds builders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Message form of a RecordSet (RecordMapper.toProto): primary id and entries.
public final class RecordSetInfo extends GeneratedMessageBase {
    private static final RecordSetInfo DEFAULT_INSTANCE = new RecordSetInfo();
    private int primaryId;
    /**
     * Each instance gets its own list at creation, so addEntry never meets null.
     */
    private List<RecordEntryInfo> entries = new ArrayList<>();

    static {
        registerDefault(RecordSetInfo.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setPrimaryId(RecordSetInfo message, int value) {
        message.primaryId = value;
    }

    public static void addEntry(RecordSetInfo message, RecordEntryInfo entry) {
        message.entries.add(entry);
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public List<RecordEntryInfo> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    @Override
    public Object dynamicMethod(int method, GeneratedMessageBase other) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordSetInfo();
            case NEW_BUILDER:
                return newBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Answers 1 every time, so each instance reports itself initialized.
                return (byte) 1;
            default:
                return null;
        }
    }
}
