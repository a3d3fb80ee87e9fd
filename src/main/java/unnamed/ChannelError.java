/* Flutter's FlutterError: an error a channel reply carries as [code, message, details]. */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class ChannelError extends RuntimeException {
    public final String code;
    public final String errorMessage;
    public final Object details;

    public ChannelError(String code, String errorMessage, Object details) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
        this.details = details;
    }

    /** Pigeon's wrapError: a ChannelError as its three fields, anything else by class, text and cause. */
    public static List<Object> wrap(Throwable t) {
        if (t instanceof ChannelError) {
            ChannelError e = (ChannelError) t;
            return Arrays.asList(e.code, e.errorMessage, e.details);
        }
        return Arrays.asList(t.getClass().getSimpleName(), t.toString(),
                "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t));
    }
}
