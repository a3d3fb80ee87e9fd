/* The stream handler set on a cloud-function event channel: passes listen/cancel to its sink. */
package unnamed;

public final class StreamListener {
    public final FunctionsStreamSink sink;
    public final int kind;

    public StreamListener(FunctionsStreamSink sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    public void onListen(Object arguments, StreamChannel.EventSink events) { sink.onListen(arguments, events); }

    public void onCancel(Object arguments) { sink.onCancel(arguments); }
}
