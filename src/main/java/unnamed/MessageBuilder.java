package unnamed;

// Builder of a GeneratedMessageBase: `instance` is copied before the first change after
// creation or build(), so the default instance and built messages are never changed.
public class MessageBuilder {
    public GeneratedMessageBase instance;
    private boolean mutable;

    public MessageBuilder(GeneratedMessageBase defaultInstance) {
        this.instance = defaultInstance;
    }

    public void ensureMutable() {
        if (!mutable) {
            instance = instance.mutableCopy();
            mutable = true;
        }
    }

    public GeneratedMessageBase build() {
        mutable = false;
        return instance;
    }
}
