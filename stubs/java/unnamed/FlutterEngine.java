/* Stand-in for Flutter's FlutterEngine: its Dart executor holds the binary messenger. */
package unnamed;

import android.content.Context;

public class FlutterEngine {
    public static final class DartExecutor {
        public final BinaryMessenger binaryMessenger = new BinaryMessenger();
    }

    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) { this.context = context; }
}
