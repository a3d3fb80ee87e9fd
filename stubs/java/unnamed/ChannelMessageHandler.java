/* Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler: handles one incoming message and replies once. */
package unnamed;

public interface ChannelMessageHandler {
    void handle(Object message, ReplyCallback reply);
}
