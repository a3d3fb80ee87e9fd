/*
 * Stand-in for Flutter's MethodChannel: decodes a method call ([method, arguments]) arriving on its
 * channel, hands it to the handler and encodes the handler's result as a reply envelope.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MethodChannel {
    public final ChannelMessenger messenger;
    public final String name;

    public MethodChannel(ChannelMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            List<?> call = (List<?>) message;
            ResultCallback result = new ResultCallback() {
                @Override public void success(Object value) { reply.send(Collections.singletonList(value)); }

                @Override public void error(String code, String msg, Object details) {
                    reply.send(Arrays.asList(code, msg, details));
                }

                @Override public void notImplemented() { reply.send(null); }
            };
            try {
                handler.onMethodCall((String) call.get(0), call.get(1), result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), Log.getStackTraceString(e));
            }
        });
    }
}
