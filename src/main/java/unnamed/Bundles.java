package unnamed;

import android.os.Bundle;

/** Bundle writes in the array form app-function documents use. */
public final class Bundles {
    private Bundles() {}

    public static void putBooleans(Bundle values, String key, boolean[] value) {
        values.putBooleanArray(key, value);
    }
}
