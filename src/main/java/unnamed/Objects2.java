/*
 * The null-safe equals/hash helper the value records use (NullSafeUtils and ValueUtils point here).
 */
package unnamed;

public final class Objects2 {
    private Objects2() {}

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
