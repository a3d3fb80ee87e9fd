/* Stand-in for Flutter's FlutterFragment; its delegate tells whether the engine came from the host. */
package unnamed;

public class FlutterFragment {
    public static final class Delegate {
        public boolean isFlutterEngineFromHost;
    }

    public final Delegate delegate = new Delegate();
}
