/* Camera log lines, through android.util.Log. */
package unnamed;

import android.util.Log;

public final class Logs {
    private Logs() {}

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
