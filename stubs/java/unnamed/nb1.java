/*
 * Stand-in for Flutter's FlutterFragmentActivity: onCreate finds or creates the Flutter fragment R
 * (tag "flutter_fragment", kept in the fragment manager r()), creates the engine and hands it to
 * l(engine) to configure (configureFlutterEngine).
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class nb1 extends Activity {
    /** Flutter's FragmentManager: D(tag) is findFragmentByTag. */
    public static final class FragmentManager {
        private final Map<String, Object> byTag = new HashMap<>();

        public Object D(String tag) { return byTag.get(tag); }
    }

    private final FragmentManager fragments = new FragmentManager();
    public mb1 R;
    public r91 engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        R = (mb1) fragments.D("flutter_fragment");
        if (R == null) {
            R = new mb1();
            fragments.byTag.put("flutter_fragment", R);
        }
        engine = new r91(this);
        l(engine);
    }

    public FragmentManager r() { return fragments; }

    public abstract void l(r91 engine);
}
