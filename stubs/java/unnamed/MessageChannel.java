/*
 * Stand-in for Flutter's BasicMessageChannel: passes messages and replies through its codec. A
 * message that the codec can't decode (e.g. one naming an unknown instance) gets an error reply.
 */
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
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Object decoded;
            try {
                decoded = codec.decodeMessage(message);
            } catch (RuntimeException e) {
                reply.send(codec.encodeMessage(ChannelError.wrap(e)));
                return;
            }
            handler.handle(decoded, r -> reply.send(codec.encodeMessage(r)));
        });
    }
}
