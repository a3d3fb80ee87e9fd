/*
 * Holds FAILED, the same object as Maybe.EMPTY; nothing can instantiate this class.
 */
package unnamed;

public final class Outcome {
    public static final Maybe FAILED = Maybe.EMPTY;

    private Outcome() {}
}
