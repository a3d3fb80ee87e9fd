/*
 * A cloud-function event stream: when Dart listens, calls the function (the listen arguments over
 * the map the stream was registered with) in the background and sends {"result": data} then the
 * end of the stream, or the error.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FunctionsStreamSink {
    public final Map<?, ?> arguments;
    private volatile boolean cancelled;
    private final Handler main = new Handler(Looper.getMainLooper());

    public FunctionsStreamSink(Map<?, ?> arguments) { this.arguments = arguments; }

    public void onListen(Object listenArguments, StreamChannel.EventSink events) {
        Map<Object, Object> call = new HashMap<>(arguments);
        if (listenArguments instanceof Map) call.putAll((Map<?, ?>) listenArguments);
        cancelled = false;
        FlutterFirebasePlugin.cachedThreadPool.execute(() -> {
            // The events go to Dart from the main thread, as the engine requires.
            try {
                Object data = FunctionsPlugin.call(call);
                main.post(() -> {
                    if (cancelled) return;
                    events.success(Collections.singletonMap("result", data));
                    events.endOfStream();
                });
            } catch (Exception e) {
                ChannelError error = FunctionsPlugin.toChannelError(e);
                main.post(() -> { if (!cancelled) events.error(error.code, error.errorMessage, error.details); });
            }
        });
    }

    public void onCancel(Object arguments) { cancelled = true; }
}
