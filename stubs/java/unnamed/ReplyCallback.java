/* Stand-in for Flutter's BinaryMessenger.BinaryReply: sends the reply to one message (null = no answer). */
package unnamed;

public interface ReplyCallback {
    void send(Object reply);
}
