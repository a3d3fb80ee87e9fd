/* Failure of a null check: throws NullPointerException with the message. */
package unnamed;

public final class NullFailures {
    private NullFailures() {}

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
