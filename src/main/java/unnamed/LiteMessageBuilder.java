package unnamed;

public final class LiteMessageBuilder extends MessageBuilder {
    public LiteMessageBuilder(xd5 defaultInstance) {
        super(defaultInstance);
    }
}
