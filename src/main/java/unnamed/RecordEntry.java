/*
 * Holds one record's values, all set once in the constructor and read through getters. Data wraps
 * the type name. The three ints are stored as given, with no range checks. RecordEntryInfo has the
 * same four fields in message form.
 */
package unnamed;

// One record of a RecordSet: its data (by type name), status, id and prefix type.
public final class RecordEntry {
    /**
     * Data only wraps the type name, and getTypeName returns it unchanged.
     */
    public static final class Data {
        private final String typeName;

        public Data(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    private final Data data;
    private final int status;
    private final int entryId;
    private final int prefixType;

    public RecordEntry(Data data, int status, int entryId, int prefixType) {
        this.data = data;
        this.status = status;
        this.entryId = entryId;
        this.prefixType = prefixType;
    }

    public Data getData() {
        return data;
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
}
