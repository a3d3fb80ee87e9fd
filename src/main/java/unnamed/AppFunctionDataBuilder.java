/*
 * Builds an AppFunctionData for one type: each put stores the value in values and, when there is
 * a context, records the property there too.
 */
package unnamed;

import android.os.Bundle;

public final class AppFunctionDataBuilder {
    public final SerializationContext context;
    public final String qualifiedName;
    public final Bundle values = new Bundle();

    public AppFunctionDataBuilder(SerializationContext context, String qualifiedName) {
        this.context = context;
        this.qualifiedName = qualifiedName;
    }

    /** The nested data's property was already recorded by the context's child(). */
    public void putNested(AppFunctionData data, String key) {
        values.putBundle(key, data == null ? null : data.bundle);
    }

    public void putDouble(String key, double value) {
        if (context != null) context.addProperty(key, double.class, false, value);
        values.putDouble(key, value);
    }

    public void putInt(int value, String key) {
        if (context != null) context.addProperty(key, int.class, false, value);
        values.putInt(key, value);
    }

    public void putString(String key, String value) {
        if (context != null) context.addProperty(key, String.class, false, value);
        values.putString(key, value);
    }

    public AppFunctionData build() {
        return new AppFunctionData(values, qualifiedName);
    }
}
