/* Stand-in for Flutter's BasicMessageChannel.MessageHandler: a channel message handler under its pigeon name. */
package unnamed;

public interface MessageHandler extends ChannelMessageHandler {
    void execute(Object message, ReplyCallback reply);

    @Override
    default void handle(Object message, ReplyCallback reply) { execute(message, reply); }
}
