package unnamed;

// Base of the protobuf-lite messages: dynamicMethod takes a ProtoMessage.
public abstract class ProtoMessage extends GeneratedMessageBase {
    public abstract Object dynamicMethod(int method, ProtoMessage other);

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        return dynamicMethod(method, (ProtoMessage) other);
    }
}
