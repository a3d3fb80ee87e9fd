package unnamed;

// A protobuf-lite message base under another name: i(method, other) and d(class, default).
public abstract class xd5 extends GeneratedMessageBase {
    public abstract Object i(int method, xd5 other);

    public static void d(Class<?> type, xd5 instance) {
        registerDefault(type, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        return i(method, (xd5) other);
    }
}
