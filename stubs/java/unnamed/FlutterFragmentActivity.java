/*
 * Stand-in for Flutter's FlutterFragmentActivity: onCreate finds or creates the Flutter fragment
 * (tag "flutter_fragment", kept in its fragment manager), creates the engine and hands it to
 * configureFlutterEngine.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class FlutterFragmentActivity extends Activity {
    /** Flutter's FragmentManager. */
    public static final class FragmentManager {
        private final Map<String, Object> byTag = new HashMap<>();

        public Object findFragmentByTag(String tag) { return byTag.get(tag); }
    }

    private final FragmentManager fragments = new FragmentManager();
    public FlutterFragment flutterFragment;
    public FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterFragment = (FlutterFragment) fragments.findFragmentByTag("flutter_fragment");
        if (flutterFragment == null) {
            flutterFragment = new FlutterFragment();
            fragments.byTag.put("flutter_fragment", flutterFragment);
        }
        engine = new FlutterEngine(this);
        configureFlutterEngine(engine);
    }

    public FragmentManager getSupportFragmentManager() { return fragments; }

    public abstract void configureFlutterEngine(FlutterEngine engine);
}
