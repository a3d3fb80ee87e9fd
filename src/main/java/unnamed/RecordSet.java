package unnamed;

import java.util.List;

// A set of records under one primary id (RecordMapper.toProto's input).
public final class RecordSet {
    private final int primaryId;
    private final List<RecordEntry> entries;

    public RecordSet(int primaryId, List<RecordEntry> entries) {
        this.primaryId = primaryId;
        this.entries = List.copyOf(entries);
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public List<RecordEntry> getEntries() {
        return entries;
    }
}
