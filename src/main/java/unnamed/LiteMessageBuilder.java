/*
 * A MessageBuilder whose constructor passes its ProtoMessage straight to MessageBuilder.
 */
package unnamed;

public final class LiteMessageBuilder extends MessageBuilder {
    public LiteMessageBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
