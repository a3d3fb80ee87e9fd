/*
 * Stand-in for Flutter's EventChannel: answers Dart's "listen" / "cancel" method calls and sends
 * the stream's events to Dart as envelopes ([event], [code, message, details], null at the end).
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public class StreamChannel {
    /** Flutter's EventChannel.EventSink. */
    public interface EventSink {
        void success(Object event);

        void error(String code, String message, Object details);

        void endOfStream();
    }

    public final ChannelMessenger messenger;
    public final String name;
    private AtomicBoolean ended = new AtomicBoolean(true);

    public StreamChannel(ChannelMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setHandler(StreamListener handler) {
        new MethodChannel(messenger, name).setMethodCallHandler(handler == null ? null : (method, arguments, result) -> {
            if (!method.equals("listen") && !method.equals("cancel")) {
                result.notImplemented();
                return;
            }
            // A new listen ends the stream before it; events of an ended stream are dropped.
            if (!ended.getAndSet(true)) handler.onCancel(arguments);
            if (method.equals("listen")) {
                AtomicBoolean done = ended = new AtomicBoolean();
                handler.onListen(arguments, new EventSink() {
                    @Override public void success(Object event) {
                        if (!done.get()) messenger.send(name, Collections.singletonList(event));
                    }

                    @Override public void error(String code, String message, Object details) {
                        if (!done.get()) messenger.send(name, Arrays.asList(code, message, details));
                    }

                    @Override public void endOfStream() {
                        if (!done.getAndSet(true)) messenger.send(name, null);
                    }
                });
            }
            result.success(null);
        });
    }
}
