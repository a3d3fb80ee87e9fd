/*
 * Stand-in for Flutter's MessageCodec. Messages here travel in memory as objects, so a codec turns
 * a value into its in-channel form and back instead of into bytes.
 */
package unnamed;

public interface MessageCodec {
    Object encodeMessage(Object message);

    Object decodeMessage(Object message);
}
