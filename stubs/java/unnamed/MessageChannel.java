/* Stand-in for Flutter's BasicMessageChannel: passes messages and replies through its codec. */
package unnamed;

public class MessageChannel {
    public final ChannelMessenger messenger;
    public final String name;
    public final MessageCodec codec;

    public MessageChannel(ChannelMessenger messenger, String name, MessageCodec codec, Object taskQueue, int flags) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMessageHandler(ChannelMessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.handle(codec.decodeMessage(message), r -> reply.send(codec.encodeMessage(r))));
    }
}
