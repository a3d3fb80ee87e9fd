/*
 * A MessageBuilder that starts from the given ProtoDescriptorRecord default instance.
 */
package unnamed;

public final class ProtoDescriptorRecordBuilder extends MessageBuilder {
    public ProtoDescriptorRecordBuilder(ProtoDescriptorRecord defaultInstance) {
        super(defaultInstance);
    }
}
