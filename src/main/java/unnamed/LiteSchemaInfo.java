/*
 * A SchemaInfo subclass whose constructor forwards all three arguments unchanged.
 */
package unnamed;

public final class LiteSchemaInfo extends SchemaInfo {
    public LiteSchemaInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
