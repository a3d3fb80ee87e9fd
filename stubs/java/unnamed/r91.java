/* Stand-in for Flutter's FlutterEngine: c is its Dart executor, whose e is the binary messenger. */
package unnamed;

import android.content.Context;

public class r91 {
    public static final class DartExecutor {
        public final BinaryMessenger e = new BinaryMessenger();
    }

    public final Context context;
    public final DartExecutor c = new DartExecutor();

    public r91(Context context) { this.context = context; }
}
