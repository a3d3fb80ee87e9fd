/*
 * Steps of a record's hashCode: each adds a field's hash to the running hash and multiplies by the
 * factor, (hash + hashOf(value)) * factor, in the argument order each name gives.
 */
package unnamed;

import java.util.Objects;

public final class HashUtils {
    private HashUtils() {}

    public static int combine(Object value, int hash, int factor) {
        return (Objects.hashCode(value) + hash) * factor;
    }

    public static int mixString(int hash, int factor, String value) {
        return combine(value, hash, factor);
    }

    public static int mixInt(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }

    public static int mixLong(long value, int hash, int factor) {
        return (Long.hashCode(value) + hash) * factor;
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (Boolean.hashCode(value) + hash) * factor;
    }

    // Appends the last value and the closing text, and answers the finished string.
    public static String appendAndFinish(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
