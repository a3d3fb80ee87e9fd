/* Objects2's null-safe equals/hash under the name StorageTaskSnapshot uses (longs come boxed). */
package unnamed;

public final class ValueUtils {
    private ValueUtils() {}

    public static boolean areEqual(Object a, Object b) {
        return Objects2.areEqual(a, b);
    }

    public static int hashOf(Object value) {
        return Objects2.hashOf(value);
    }
}
