/*
 * A MessageBuilder that starts from the given ProtoConfigRecord default instance.
 */
package unnamed;

public final class ProtoConfigRecordBuilder extends MessageBuilder {
    public ProtoConfigRecordBuilder(ProtoConfigRecord defaultInstance) {
        super(defaultInstance);
    }
}
