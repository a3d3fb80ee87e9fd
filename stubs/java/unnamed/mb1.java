/* Stand-in for Flutter's FlutterFragment; o0 is its delegate, whose g tells the engine came from the host. */
package unnamed;

public class mb1 {
    public static final class Delegate {
        public boolean g;
    }

    public final Delegate o0 = new Delegate();
}
