/* The cloud-functions plugin's binding: the messenger its event channels are made on. */
package unnamed;

public final class FunctionsRegistry {
    public final ChannelMessenger messenger;

    public FunctionsRegistry(ChannelMessenger messenger) { this.messenger = messenger; }
}
