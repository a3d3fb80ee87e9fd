/*
 * Converts a RecordSet into a RecordSetInfo message. It first sets the primary id, then builds one
 * RecordEntryInfo for each entry, in the order the entries are iterated. Each entry message takes
 * the entry data's type name, its status, its entry id and its prefix type, and is appended to the
 * set.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class RecordMapper {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        Charset.forName("UTF-8");
    }

    public static RecordSetInfo toProto(RecordSet record) {
        MessageBuilder setBuilder = RecordSetInfo.newBuilder();
        int primaryId = record.getPrimaryId();
        // Each setter writes straight into builder.instance, so ensureMutable is called before
        // every single write.
        setBuilder.ensureMutable();
        RecordSetInfo.setPrimaryId((RecordSetInfo) setBuilder.instance, primaryId);
        for (RecordEntry entry : record.getEntries()) {
            MessageBuilder entryBuilder = RecordEntryInfo.newBuilder();
            String typeName = entry.getData().getTypeName();
            entryBuilder.ensureMutable();
            RecordEntryInfo.setTypeName((RecordEntryInfo) entryBuilder.instance, typeName);
            int status = entry.getStatus();
            entryBuilder.ensureMutable();
            RecordEntryInfo.setStatus((RecordEntryInfo) entryBuilder.instance, status);
            int entryId = entry.getEntryId();
            entryBuilder.ensureMutable();
            RecordEntryInfo.setEntryId((RecordEntryInfo) entryBuilder.instance, entryId);
            int prefixType = entry.getPrefixType();
            entryBuilder.ensureMutable();
            RecordEntryInfo.setPrefixType((RecordEntryInfo) entryBuilder.instance, prefixType);
            // Each entry is built into its own message before it is added. With no entries, the
            // result carries only the primary id.
            RecordEntryInfo entryInfo = (RecordEntryInfo) entryBuilder.build();
            setBuilder.ensureMutable();
            RecordSetInfo.addEntry((RecordSetInfo) setBuilder.instance, entryInfo);
        }
        return (RecordSetInfo) setBuilder.build();
    }
}
