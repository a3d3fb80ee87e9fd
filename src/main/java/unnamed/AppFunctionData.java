/*
 * App-function data (AndroidX AppFunctionData): typed values kept in a Bundle, read back by key.
 * Each reader answers null when the key is absent or holds another type.
 */
package unnamed;

import android.os.Bundle;

public final class AppFunctionData {
    public final Bundle bundle;
    /** The qualified name of the type this data encodes, or null. */
    public String qualifiedName;

    public AppFunctionData(Bundle bundle) {
        this(bundle, null);
    }

    public AppFunctionData(Bundle bundle, String qualifiedName) {
        this.bundle = bundle;
        this.qualifiedName = qualifiedName;
    }

    /** Nested data. */
    public AppFunctionData getNested(String key) {
        Bundle nested = bundle.getBundle(key);
        return nested == null ? null : new AppFunctionData(nested);
    }

    /** A double. */
    public Number getDouble(String key) {
        Object v = bundle.get(key);
        return v instanceof Double ? (Double) v : null;
    }

    /** An int. */
    public Number getInt(String key) {
        Object v = bundle.get(key);
        return v instanceof Integer ? (Integer) v : null;
    }

    public String getString(String key) {
        Object v = bundle.get(key);
        return v instanceof String ? (String) v : null;
    }

    /** A boolean, stored alone or as a one-element array (see Bundles.putBooleans). */
    public Boolean getBoolean(String key) {
        Object v = bundle.get(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof boolean[] && ((boolean[]) v).length == 1) return ((boolean[]) v)[0];
        return null;
    }
}
