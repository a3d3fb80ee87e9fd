/* Metadata of a stored object. Opaque here. */
package unnamed;

public class StorageMetadata {
}
