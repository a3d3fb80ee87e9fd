/* Objects2's null-safe equals/hash under the name AuthCredentialInput uses. */
package unnamed;

public final class NullSafeUtils {
    private NullSafeUtils() {}

    public static boolean areEqual(Object a, Object b) {
        return Objects2.areEqual(a, b);
    }

    public static int hashOf(Object value) {
        return Objects2.hashOf(value);
    }
}
