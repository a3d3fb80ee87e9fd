/*
 * Holds a snapshot of a storage task's progress: bytes transferred, total bytes, metadata and
 * state. It gives field-by-field equality, a hash and a labelled string form.
 */
package unnamed;

import java.util.Objects;

public final class StorageTaskSnapshot {
    public final long bytesTransferred;
    public final StorageMetadata metadata;
    public final TaskState state;
    public final long totalBytes;

    public StorageTaskSnapshot(long bytesTransferred, StorageMetadata metadata, TaskState state, long totalBytes) {
        this.bytesTransferred = bytesTransferred;
        this.metadata = metadata;
        this.state = state;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !obj.getClass().equals(StorageTaskSnapshot.class)) {
            return false;
        }
        if (this != obj) {
            StorageTaskSnapshot other = (StorageTaskSnapshot) obj;
            // Objects.equals boxes the two long fields and compares their values. Null metadata or
            // null state on both sides counts as equal.
            if (!Objects.equals(this.bytesTransferred, other.bytesTransferred) || !Objects.equals(this.metadata, other.metadata) || !Objects.equals(this.state, other.state) || !Objects.equals(this.totalBytes, other.totalBytes)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the class hash times 31. For each field in declaration order it adds that
        // field's hash, then multiplies by 31 before every field but the last. A long hashes as
        // (int)(v ^ (v >>> 32)), so 5 bytes transferred adds 5.
        int hash = StorageTaskSnapshot.class.hashCode() * 31;
        int hash1 = (Objects.hashCode(this.bytesTransferred) + hash) * 31;
        int hash2 = (Objects.hashCode(this.metadata) + hash1) * 31;
        int hash3 = (Objects.hashCode(this.state) + hash2) * 31;
        return Objects.hashCode(this.totalBytes) + hash3;
    }

    @Override
    public final String toString() {
        // The label reads InternalStorageTaskSnapShot rather than the class name.
        StringBuilder sb = new StringBuilder("InternalStorageTaskSnapShot(bytesTransferred=");
        sb.append(this.bytesTransferred);
        sb.append(", metadata=");
        sb.append(this.metadata);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", totalBytes=");
        // HashUtils.appendAndFinish receives the builder, totalBytes and the closing parenthesis,
        // and its result is returned as the string.
        return HashUtils.appendAndFinish(sb, this.totalBytes, ")");
    }
}
