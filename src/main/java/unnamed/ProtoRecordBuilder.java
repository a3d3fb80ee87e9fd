/*
 * A MessageBuilder that starts from the given ProtoRecord default instance.
 */
package unnamed;

public final class ProtoRecordBuilder extends MessageBuilder {
    public ProtoRecordBuilder(ProtoRecord defaultInstance) {
        super(defaultInstance);
    }
}
