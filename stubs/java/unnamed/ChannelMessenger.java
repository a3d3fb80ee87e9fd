/* Stand-in for Flutter's BinaryMessenger interface, the name plugin code holds it under (implemented by BinaryMessenger). */
package unnamed;

public interface ChannelMessenger {
    void setMessageHandler(String channel, ChannelMessageHandler handler);

    void send(String channel, Object message);
}
