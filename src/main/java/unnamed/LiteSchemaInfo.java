package unnamed;

public final class LiteSchemaInfo extends SchemaInfo {
    public LiteSchemaInfo(xd5 defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
