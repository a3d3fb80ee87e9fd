/*
 * Returns on non-null values; otherwise hands the message to NullFailures.fail.
 */
package unnamed;

public abstract class NullChecks {
   public static void checkNotNull(Object o,String message) {
        if (o != null) {
            return;
        }
        NullFailures.fail(message);
    }
}
