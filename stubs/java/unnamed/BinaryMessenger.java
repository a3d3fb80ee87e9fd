/*
 * Stand-in for the Flutter engine's binary messenger (DartExecutor). Messages travel in memory as
 * objects. A method call is the list [method, arguments]; a reply or event is an envelope: [result]
 * for success, [code, message, details] for an error, null for not-implemented / end of stream.
 * Tests and the launcher play the Dart side: deliver / invokeMethod / sentTo / channels.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class BinaryMessenger implements ChannelMessenger {
    private final Map<String, ChannelMessageHandler> handlers = new TreeMap<>();
    private final Map<String, List<Object>> toDart = new HashMap<>();

    @Override
    public synchronized void setMessageHandler(String channel, ChannelMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** As in the engine, messages to Dart are sent on the main thread only. */
    @Override
    public synchronized void send(String channel, Object message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Messages to Dart must be sent on the main thread");
        toDart.computeIfAbsent(channel, k -> new ArrayList<>()).add(message);
    }

    public synchronized Set<String> channels() { return new TreeSet<>(handlers.keySet()); }

    /** Messages the platform sent to Dart on a channel, oldest first. */
    public synchronized List<Object> sentTo(String channel) {
        return new ArrayList<>(toDart.getOrDefault(channel, List.of()));
    }

    /** Delivers a message from Dart; a channel without a handler, or whose handler throws, replies null. */
    public void deliver(String channel, Object message, ReplyCallback reply) {
        ChannelMessageHandler handler;
        synchronized (this) { handler = handlers.get(channel); }
        if (handler == null) {
            reply.send(null);
            return;
        }
        try {
            handler.handle(message, reply);
        } catch (Exception e) {
            Log.e("BinaryMessenger", "Uncaught exception in the handler of " + channel, e);
            reply.send(null);
        }
    }

    /** The same, waiting (at most 10 s) for the reply. */
    public Object deliver(String channel, Object message) throws Exception {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        deliver(channel, message, reply::complete);
        return reply.get(10, TimeUnit.SECONDS);
    }

    /** Dart's MethodChannel.invokeMethod. */
    public void invokeMethod(String channel, String method, Object arguments, ResultCallback result) {
        deliver(channel, Arrays.asList(method, arguments), reply -> {
            List<?> envelope = (List<?>) reply;
            if (envelope == null) result.notImplemented();
            else if (envelope.size() == 1) result.success(envelope.get(0));
            else result.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
        });
    }
}
