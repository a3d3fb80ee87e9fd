/*
 * Pigeon's reply callback for a host API method: sends a kotlin.Result as [value] (kind 1, a call
 * with a result; kind 0, a Unit method, [null]) or as the wrapped error.
 */
package unnamed;

import java.util.Collections;

public final class ReplyWrapper {
    public final ReplyCallback reply;
    public final int kind;

    public ReplyWrapper(ReplyCallback reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    public void invoke(Object result) {
        Throwable error = ResultBox.errorOf(result);
        if (error != null) reply.send(ChannelError.wrap(error));
        else reply.send(Collections.singletonList(kind == 1 ? ResultBox.valueOf(result) : null));
    }
}
