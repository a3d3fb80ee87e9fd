/* Serves one LiveData channel: kind 0 observe [live, observer], 1 removeObservers [live], 2 getValue [live]. */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class LiveDataHandler implements MessageHandler {
    public final LiveDataApi api;
    public final int kind;

    public LiveDataHandler(LiveDataApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(Object message, ReplyCallback reply) {
        // Every path sets result, so each message gets exactly one reply, on success or failure.
        List<Object> result;
        try {
            List<?> args = (List<?>) message;
            LiveDataApi.Live data = (LiveDataApi.Live) args.get(0);
            Object value = null;
            // Kinds 0 and 1 reply with a single null; every other kind is treated as getValue.
            if (kind == 0) api.observe(data, (Consumer<Object>) args.get(1));
            else if (kind == 1) api.removeObservers(data);
            else value = api.getValue(data);
            result = Collections.singletonList(value);
        } catch (Throwable t) {
            result = ChannelError.wrap(t);
        }
        reply.send(result);
    }
}
