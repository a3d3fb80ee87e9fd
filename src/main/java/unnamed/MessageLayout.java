/*
 * Another SchemaInfo subclass; its constructor passes its three arguments unchanged.
 */
package unnamed;

public final class MessageLayout extends SchemaInfo {
    public MessageLayout(ProtoMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
